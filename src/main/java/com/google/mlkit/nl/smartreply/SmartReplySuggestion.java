/*
 * Wraps one native reply as its text, taken at construction from the native object's a() through
 * db.b; toString lists that text.
 */
package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import b.a.a.b.e.f.db;
import b.a.a.b.e.f.w2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.smartreply.api.SmartReplyNative;

/** A single suggested reply. */
public class SmartReplySuggestion {
  /** Gets the reply suggestion text. */
  @NonNull
  public String getText() {
    return text;
  }

  @NonNull
  private final String text;

  SmartReplySuggestion(@NonNull SmartReplyNative smartReplyNative) {
    // A null native reply throws here, so no suggestion is built without text.
    Preconditions.checkNotNull(smartReplyNative);
    this.text = db.b(smartReplyNative.a());
  }

  @Override
  public String toString() {
    return w2.a(this).a("text", text).toString();
  }
}
