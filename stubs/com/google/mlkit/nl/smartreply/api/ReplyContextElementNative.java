// Stand-in for the reply engine's context element: one message, its age and its user.
package com.google.mlkit.nl.smartreply.api;

public class ReplyContextElementNative {
  final String text;
  final long ageMillis;
  /** 0 for the local user, remote users from 1. */
  final int userId;

  private ReplyContextElementNative(String text, long ageMillis, int userId) {
    this.text = text;
    this.ageMillis = ageMillis;
    this.userId = userId;
  }

  public static class a_2 {
    private String text;
    private long ageMillis;
    private int userId;

    public a_2 c(String text) {
      this.text = text;
      return this;
    }

    public a_2 b(long ageMillis) {
      this.ageMillis = ageMillis;
      return this;
    }

    public a_2 a(int userId) {
      this.userId = userId;
      return this;
    }

    public ReplyContextElementNative d() {
      return new ReplyContextElementNative(text, ageMillis, userId);
    }
  }
}
