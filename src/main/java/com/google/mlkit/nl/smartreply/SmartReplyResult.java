package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import b.a.a.b.e.f.n4;
import b.a.a.b.e.f.td;
import b.a.a.b.e.f.w2;

import com.google.mlkit.nl.smartreply.api.SmartReplyNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Contains result of smart reply generation. */
public class SmartReplyResult {

  /**
   * Status is always 1 here, whatever statusCode is passed; this form is used for unsupported
   * languages.
   */
  SmartReplyResult(int statusCode) {
    status = 1;
    suggestions = td.B();
  }

  private final int status;
  private final List<SmartReplySuggestion> suggestions;
  /** Return status of smart reply result. */
  public int getStatus() {
    return status;
  }

  /** Returns list of suggested replies. */
  @NonNull
  public List<SmartReplySuggestion> getSuggestions() {
    return suggestions;
  }

  /**
   * Replies are read only when the native status is 0. A null reply array or any other status
   * leaves the list empty, and the list cannot be modified.
   */
  SmartReplyResult(@NonNull SmartReplyResultNative smartReplyResultNative) {
    List<SmartReplySuggestion> suggestions = new ArrayList<>();
    int state = smartReplyResultNative.a();
    boolean isOk = state == 0;
    if (isOk) {

      SmartReplyNative[] replies = smartReplyResultNative.b();
      if (replies != null) {
        for (SmartReplyNative reply : replies) {
          SmartReplySuggestion smartReplySuggestion = new SmartReplySuggestion(reply);
          suggestions.add(smartReplySuggestion);
        }
      }
    }
    this.suggestions = Collections.unmodifiableList(suggestions);

    // An empty list of suggestions is reported as status 2.
    int newState;
    boolean isEmpty = suggestions.isEmpty();
    if (isEmpty) {
      newState = 2;
    } else {
      newState = 0;
    }
    this.status = newState;
    smartReplyResultNative.a();
  }

  @Override
  public String toString() {
    String name = "suggestions";
    List<SmartReplySuggestion> suggestions = this.suggestions;
    n4 n4 = w2.a(this);
    n4.a(name, suggestions.toArray());
    return n4.toString();
  }
}
