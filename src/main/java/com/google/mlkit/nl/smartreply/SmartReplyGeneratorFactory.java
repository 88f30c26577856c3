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
    h_2 h = h_2.b();
    SmartReplyGeneratorImpl.GeneratorCreator creator = h.a(SmartReplyGeneratorImpl.GeneratorCreator.class);
    SmartReplyOptions smartReplyOptions = SmartReplyOptions.DEFAULT;
    // DEFAULT carries no language tag, so every call on this generator runs language
    // identification first.
    SmartReplyGenerator smartReplyGenerator = creator.create(smartReplyOptions);
    return smartReplyGenerator;
  }
}
