// Stand-in for the native reply engine's client: a few fixed rules in place of the model, which
// cannot be had here.
package com.google.mlkit.nl.smartreply.api;

import b.a.a.b.h.a;
import b.a.a.b.h.j;
import b.a.a.b.h.m;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class d_2 {
  private static final String[] QUESTION_REPLIES = {"Yes", "No", "Maybe"};
  private static final String[] THANKS_REPLIES = {"You're welcome", "No problem"};
  private final AtomicInteger users = new AtomicInteger();

  /** Counts a user in; the engine answers while it has users. */
  public void c() {
    users.incrementAndGet();
  }

  /** Counts a user out, after the work already queued on the executor. */
  public void e(Executor executor) {
    executor.execute(users::decrementAndGet);
  }

  /** Runs the call on the executor unless the token is cancelled by then. */
  public <T> j<T> a(Executor executor, Callable<T> callable, a token) {
    return m.e(executor, callable, token);
  }

  /** Answers the newest element of the context, which is in chronological order. */
  public SmartReplyResultNative h(List<ReplyContextElementNative> context, e_2 config) {
    Preconditions.checkState(users.get() > 0, "SmartReplyClient has been released.");
    ReplyContextElementNative newest = context.get(context.size() - 1);
    String text = newest.text;
    String[] replies = new String[0];
    if (newest.userId != 0 && text.endsWith("?")) {
      replies = QUESTION_REPLIES;
    } else if (newest.userId != 0 && text.toLowerCase(Locale.ROOT).contains("thank")) {
      replies = THANKS_REPLIES;
    }
    SmartReplyNative[] answers = new SmartReplyNative[replies.length];
    for (int index = 0; index < replies.length; index++) {
      answers[index] = new SmartReplyNative(replies[index], 1f - index / (float) replies.length);
    }
    return new SmartReplyResultNative(answers.length > 0 ? 0 : 2, answers);
  }

  /** Gives one client per language tag, kept for later calls. */
  public static class a_2 {
    private final Map<String, d_2> clients = new HashMap<>();

    public synchronized d_2 b(String languageTag) {
      return clients.computeIfAbsent(languageTag, tag -> new d_2());
    }
  }
}
