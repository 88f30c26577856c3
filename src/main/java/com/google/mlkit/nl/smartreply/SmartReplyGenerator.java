package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import b.a.a.b.h.j;

import java.io.Closeable;
import java.util.List;

/**
 * An interface to perform smart reply analysis on conversation.
 */
public interface SmartReplyGenerator extends LifecycleObserver, Closeable {

  /**
   * Generates replies based on conversation context provided.
   *
   * @param conversation List of text message inputs, in chronological order (older first).
   * @return Returns a task with the suggested responses for the conversation.
   */
  @NonNull
  j<SmartReplyResult> suggestReplies(@NonNull List<MessageInput> conversation);

  /** Closes a {@link com.google.mlkit.nl.smartreply.SmartReplyGenerator}. */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
