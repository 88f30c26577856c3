// Stand-in for the reply engine's reply: its text and score.
package com.google.mlkit.nl.smartreply.api;

public class SmartReplyNative {
  private final String text;
  private final float score;

  public SmartReplyNative(String text, float score) {
    this.text = text;
    this.score = score;
  }

  public String a() {
    return text;
  }

  public float b() {
    return score;
  }
}
