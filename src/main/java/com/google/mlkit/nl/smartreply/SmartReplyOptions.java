package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Options for creating a {@link com.google.mlkit.nl.smartreply.SmartReplyGenerator}.
 */
public class SmartReplyOptions {

  /** Builder for {@link com.google.mlkit.nl.smartreply.SmartReplyOptions}. */
  public static class SmartReplyOptionsBuilder {
    private Executor executor;

    /** Constructs a {@link com.google.mlkit.nl.smartreply.SmartReplyOptions}. */
    public SmartReplyOptions build() {
      // The language tag is always null here, and the executor stays null unless set, so
      // generators built from these options always identify the language.
      SmartReplyOptions options = new SmartReplyOptions(null, executor);
      return options;
    }
  }

  static final SmartReplyOptions DEFAULT = new SmartReplyOptionsBuilder().build();
    private final String languageTag;
    private final Executor executor;

  private SmartReplyOptions(String languageTag, Executor executor) {
    this.languageTag = languageTag;
    this.executor = executor;
  }

  /** Returns "en" for English language tags, otherwise null. */
  @Nullable
  public static String isSupportedLanguage(@NonNull String languageTag) {
    // The match is a case-sensitive prefix check: "en", "en-GB" and "eng" all return "en", while
    // "EN" returns null. A null tag throws.
    if (languageTag.startsWith("en")) {
      return "en";
    }
    return null;
  }

  /**
   * Returns the language tag to generate replies for. If null, the language is identified
   * from the conversation.
   */
  @Nullable
  public final String getLanguageTag() {
    return languageTag;
  }

  /**
   * Returns executor on which smart reply logic is run.
   */
  public final Executor getExecutor() {
    return executor;
  }
}
