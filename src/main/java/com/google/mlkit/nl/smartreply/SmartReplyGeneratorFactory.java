/*
 * Builds a generator with default options by getting a SmartReplyGeneratorImpl.GeneratorCreator
 * from h_2.b() and passing it SmartReplyOptions.DEFAULT. That default has a null language tag, so
 * the generator identifies the language itself.
 */
package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import b.a.c.a.c.h_2;

/** Factory for {@link com.google.mlkit.nl.smartreply.SmartReplyGenerator}. */
public class SmartReplyGeneratorFactory {

  /**
   * Creates a {@link com.google.mlkit.nl.smartreply.SmartReplyGenerator} with default options.
   */
  @NonNull
  public static SmartReplyGenerator create() {
    SmartReplyGeneratorImpl.GeneratorCreator creator = h_2.b().a(SmartReplyGeneratorImpl.GeneratorCreator.class);
    SmartReplyGenerator smartReplyGenerator = creator.create(SmartReplyOptions.DEFAULT);
    return smartReplyGenerator;
  }
}
