// Stand-in for the language identifier: identifies through the language-detector package.
package com.google.mlkit.nl.languageid;

import b.a.a.b.h.b_2;
import b.a.a.b.h.j;
import b.a.a.b.h.m;

import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

public class LanguageIdentifierImpl implements LanguageIdentifier {
  /**
   * The threshold is fixed at 0.5 in this stub, while ML Kit reads it from the identification
   * options, where 0.5 is only the default.
   */
  private static final float MIN_CONFIDENCE = 0.5f;
  private static LanguageDetector detector;
  private final Executor executor;
  private final b_2 closing = new b_2();

  private LanguageIdentifierImpl(Executor executor) {
    this.executor = executor;
  }

  @Override
  public j<String> d0(String text) {
    return m.e(executor, () -> {
      List<DetectedLanguage> languages = detector().getProbabilities(text);
      if (languages.isEmpty() || languages.get(0).getProbability() < MIN_CONFIDENCE) {
        return "und";
      }
      return languages.get(0).getLocale().getLanguage();
    }, closing.b());
  }

  /** Cancels the identifications not yet run, and any asked for later. */
  @Override
  public void close() {
    closing.a();
  }

  /** The detector with all the package's language profiles, loaded once. */
  private static synchronized LanguageDetector detector() throws IOException {
    if (detector == null) {
      detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(new LanguageProfileReader().readAllBuiltIn())
          .build();
    }
    return detector;
  }

  public static class Factory {
    public LanguageIdentifier a(LanguageIdentificationOptions options) {
      return new LanguageIdentifierImpl(options.executor);
    }
  }
}
