/*
 * Prints the reply status and suggestions for a two-message chat in which the local user wrote two
 * minutes before the remote user. It creates a generator through the factory, blocks up to sixty
 * seconds on the reply task, and closes the generator only after the result is in hand.
 */
package com.google.mlkit.nl.smartreply;

import b.a.a.b.h.m;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's example, run in Robolectric: replies for a short English conversation. */
@RunWith(RobolectricTestRunner.class)
public class SmartReplyExample {
  @Test
  public void printReplies() throws Exception {
    long now = System.currentTimeMillis();
    List<MessageInput> conversation = Arrays.asList(
        MessageInput.forLocalUser("I booked a table for the four of us at eight tonight.", now - 120_000),
        MessageInput.forRemoteUser("Lovely, thank you for organising the whole evening!", now, "friend"));

    SmartReplyGenerator generator = SmartReplyGeneratorFactory.create();
    SmartReplyResult result = m.a(generator.suggestReplies(conversation), 60, TimeUnit.SECONDS);
    generator.close();

    System.out.println("Status: " + result.getStatus());
    for (SmartReplySuggestion suggestion : result.getSuggestions()) {
      System.out.println("Suggestion: " + suggestion.getText());
    }
  }
}
