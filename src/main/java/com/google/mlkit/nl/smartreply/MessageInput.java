/*
 * Holds one immutable conversation message: its text, timestamp, sender id and whether the sender
 * is the local user. The two static factories are the only way to build one. Local messages all
 * share one random id, and remote messages carry the caller's id, which the constructor rejects if
 * empty.
 */
package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.UUID;

/** Represents a message in the conversation. */
public final class MessageInput {

  /** Creates a message from the local user. */
  @NonNull
  public static MessageInput forLocalUser(
          @NonNull String messageText,
          long timestampMillis) {
    MessageInput textMessage = new MessageInput(messageText, timestampMillis, LOCAL_USER_ID, true);
    return textMessage;
  }

  /** Creates a message from a remote user. */
  @NonNull
  public static MessageInput forRemoteUser(
          @NonNull String messageText,
          long timestampMillis,
          @NonNull String userId) {
    MessageInput textMessage = new MessageInput(messageText, timestampMillis, userId, false);
    return textMessage;
  }

  private MessageInput(
          @NonNull  String text,
          long timestampMillis,
          @NonNull  String userId,
          boolean isLocalUser) {
    this.text = text;
    this.timestampMillis = timestampMillis;
    // Only the remote path can fail here: an empty id makes the constructor throw, so
    // forRemoteUser never returns a message without an id. The text is not checked at all.
    Preconditions.checkNotEmpty(userId, "Please provide non-empty userId");
    this.userId = userId;
    this.isLocalUser = isLocalUser;
  }

  /**
   * Created once, when the class loads, so every local message in the process gets the same id; a
   * UUID string is never empty, so local messages pass the id check.
   */
  private static final String LOCAL_USER_ID = UUID.randomUUID().toString();
  private final String text;
  private final long timestampMillis;
  private final String userId;
  private final boolean isLocalUser;
  @NonNull
  public final String getText() {
    return text;
  }
  public final long getTimestampMillis() {
    return timestampMillis;
  }
  @NonNull
  public final String getUserId() {
    return userId;
  }
  public final boolean isLocalUser() {
    return isLocalUser;
  }
}
