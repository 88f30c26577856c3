// Stand-in for the language identifier's interface.
package com.google.mlkit.nl.languageid;

import b.a.a.b.h.j;

public interface LanguageIdentifier {
  /** A task of the text's language tag, "und" when it is not known. */
  j<String> d0(String text);

  void close();
}
