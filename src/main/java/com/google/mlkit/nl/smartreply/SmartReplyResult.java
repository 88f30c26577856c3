/*
 * Holds a status code and a suggestions list. The constructor for a native result keeps
 * suggestions only when the engine code a() is 0, wrapping each native reply, and sets status 2
 * when the list is empty and 0 otherwise. The int constructor sets status 1 and takes its list
 * from td.B().
 */
package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import b.a.a.b.e.f.td;
import b.a.a.b.e.f.w2;

import com.google.mlkit.nl.smartreply.api.SmartReplyNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Contains result of smart reply generation. */
public class SmartReplyResult {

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

  SmartReplyResult(@NonNull SmartReplyResultNative smartReplyResultNative) {
    List<SmartReplySuggestion> suggestions = new ArrayList<>();
    // For any nonzero engine code, or a null replies array, the list stays empty and the status
    // becomes 2; e.g. engine code 1 gives status 2.
    if (smartReplyResultNative.a() == 0) {
      SmartReplyNative[] replies = smartReplyResultNative.b();
      if (replies != null) {
        for (SmartReplyNative reply : replies) {
          suggestions.add(new SmartReplySuggestion(reply));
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
  }

  @Override
  public String toString() {
    return w2.a(this).a("suggestions", suggestions.toArray()).toString();
  }
}
