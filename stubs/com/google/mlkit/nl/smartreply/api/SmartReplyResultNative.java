// Stand-in for the reply engine's result: its status (0 ok, 1 filtered, 2 no good answer, 3 error)
// and replies.
package com.google.mlkit.nl.smartreply.api;

public class SmartReplyResultNative {
  private final int status;
  private final SmartReplyNative[] replies;

  public SmartReplyResultNative(int status, SmartReplyNative[] replies) {
    this.status = status;
    this.replies = replies;
  }

  public int a() {
    return status;
  }

  public SmartReplyNative[] b() {
    return replies;
  }
}
