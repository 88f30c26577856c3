// Stand-in for the language identification options: the executor that identification runs on.
package com.google.mlkit.nl.languageid;

import java.util.concurrent.Executor;

public class LanguageIdentificationOptions {
  final Executor executor;

  private LanguageIdentificationOptions(Executor executor) {
    this.executor = executor;
  }

  public static class Builder {
    private Executor executor;

    public Builder setExecutor(Executor executor) {
      this.executor = executor;
      return this;
    }

    public LanguageIdentificationOptions build() {
      return new LanguageIdentificationOptions(executor);
    }
  }
}
