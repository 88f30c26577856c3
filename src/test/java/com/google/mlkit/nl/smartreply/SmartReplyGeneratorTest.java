/*
 * Checks the smart reply generator under Robolectric, mostly end to end through the factory. Most
 * tests build a short chat and wait up to sixty seconds for the reply task through await. They
 * then inspect the result's status code, the suggestion texts and what reached logcat, which
 * ShadowLog captures under the tags SmartReply and Metrics. Other tests build
 * SmartReplyGeneratorImpl or its ResultConverter directly with chosen collaborators. One uses a
 * failing identifier and another a queue as executor, so that failure, cancellation and release
 * can be driven step by step.
 */
package com.google.mlkit.nl.smartreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import b.a.a.b.e.f.c6;
import b.a.a.b.e.f.k;
import b.a.a.b.h.j;
import b.a.a.b.h.m;
import b.a.c.a.a_2;

import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.smartreply.api.SmartReplyNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;
import com.google.mlkit.nl.smartreply.api.d_2;
import com.google.mlkit.nl.smartreply.api.e_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmartReplyGeneratorTest {
  /**
   * Fixed once when the class loads and shared by every test, so timestamps built in different
   * tests differ only by their stated offsets.
   */
  private static final long NOW = System.currentTimeMillis();

  private static List<MessageInput> chat(String local, String remote) {
    // The local message is a minute older than the remote one, so the pair is already in
    // chronological order.
    return Arrays.asList(
        MessageInput.forLocalUser(local, NOW - 60_000),
        MessageInput.forRemoteUser(remote, NOW, "ann"));
  }

  /**
   * The newest message is remote and ends with "?", so the question rule in d_2 answers Yes, No,
   * Maybe; it is checked before the "thank" rule, which this text would also match.
   */
  private static final List<MessageInput> ENGLISH = chat(
      "I finished the quarterly report this morning and sent it to the whole team.",
      "That is great news, thank you for the hard work. Could you also share the slides with me?");

  private static <T> T await(j<T> task) throws Exception {
    // m.a throws TimeoutException after sixty seconds, CancellationException for a cancelled task
    // and ExecutionException wrapping a failure, so failure tests assert on getCause().
    return m.a(task, 60, TimeUnit.SECONDS);
  }

  private static String texts(SmartReplyResult result) {
    List<String> texts = new ArrayList<>();
    result.getSuggestions().forEach(suggestion -> texts.add(suggestion.getText()));
    // List.toString gives the "[Yes, No, Maybe]" form the assertions compare against.
    return texts.toString();
  }

  private static boolean logged(String tag, String... parts) {
    // True when any one entry for the tag contains every part, in any order; with no parts it is
    // true as soon as the tag has any entry at all.
    return ShadowLog.getLogsForTag(tag).stream()
        .anyMatch(item -> Arrays.stream(parts).allMatch(item.msg::contains));
  }

  @Test
  public void createLogsCreateEvent() {
    SmartReplyGenerator generator = SmartReplyGeneratorFactory.create();

    assertTrue(generator instanceof SmartReplyGeneratorImpl);
    // c6 writes each metrics event to logcat under "Metrics" as the event name followed by its
    // record.
    assertTrue(logged("Metrics", "ON_DEVICE_SMART_REPLY_CREATE"));
  }

  @Test
  public void englishConversationGetsRepliesInOrder() throws Exception {
    SmartReplyResult result = await(SmartReplyGeneratorFactory.create().suggestReplies(ENGLISH));

    assertEquals(0, result.getStatus());
    // d_2 scores the three replies 1, 2/3 and 1/3, and the test expects them back in that order.
    assertEquals("[Yes, No, Maybe]", texts(result));
    assertTrue(result.toString().contains("SmartReplySuggestion{text=Maybe}"));
    assertTrue(logged("SmartReply", "Identified language as: en"));
    // The logged line has the form "ON_DEVICE_SMART_REPLY_DETECT v{smartReply=v0{call=...,
    // status=NO_ERROR, suggestionCount=3}}", built by c6 and the to-string helpers.
    assertTrue(logged("Metrics", "ON_DEVICE_SMART_REPLY_DETECT", "status=NO_ERROR", "suggestionCount=3"));
  }

  @Test
  public void otherLanguageGetsStatusOneAndNoReplies() throws Exception {
    List<MessageInput> spanish = chat(
        "Hoy terminé el informe trimestral y lo envié a todo el equipo.",
        "Muchas gracias por el trabajo. ¿Puedes compartir también las diapositivas conmigo?");

    SmartReplyResult result = await(SmartReplyGeneratorFactory.create().suggestReplies(spanish));

    // The Spanish remote message ends with "?", so d_2 would have answered; status 1 with no
    // suggestions means the language check is expected to stop the request first.
    assertEquals(1, result.getStatus());
    assertTrue(result.getSuggestions().isEmpty());
    assertTrue(logged("SmartReply", "Identified language as: es"));
  }

  @Test
  public void noGoodAnswerGetsStatusTwo() throws Exception {
    // The newest message is remote but neither ends with "?" nor contains "thank", so d_2 returns
    // no answers with its status 2. The local question is ignored because only the newest element
    // is read.
    List<MessageInput> statement = chat(
        "Could you send me the address of the new office before the meeting?",
        "The new office is next to the train station, on the third floor of the tall building.");

    SmartReplyResult result = await(SmartReplyGeneratorFactory.create().suggestReplies(statement));

    assertEquals(2, result.getStatus());
    assertTrue(result.getSuggestions().isEmpty());
  }

  @Test
  public void resultConverterMapsEngineStatusesAndFailsOnNull() {
    SmartReplyNative[] replies = {new SmartReplyNative("Yes", 1f)};
    // messages[status - 1] is the log text expected for each engine status from 1 to 4.
    String[] messages = {"Not passing Expander filter", "No good answers", "Engine error", "Engine unknown error"};
    // All four non-zero engine statuses are expected to collapse to result status 2 with no
    // suggestions.
    for (int status = 1; status <= 4; status++) {
      SmartReplyGeneratorImpl.ResultConverter converter =
          new SmartReplyGeneratorImpl.ResultConverter(new c6(), SystemClock.elapsedRealtime());
      // i() reads the result without waiting and gives null if the task is not done, so the
      // converter's task must already be complete when a returns.
      SmartReplyResult result = (SmartReplyResult) converter.a(new SmartReplyResultNative(status, replies)).i();

      assertEquals(2, result.getStatus());
      assertTrue(result.getSuggestions().isEmpty());
      assertTrue(logged("SmartReply", messages[status - 1]));
    }

    // A null native result is expected to give a failed task whose a_2 carries code 13.
    j<?> failed = new SmartReplyGeneratorImpl.ResultConverter(new c6(), 0).a(null);
    assertEquals(13, ((a_2) failed.h()).a());
  }

  @Test
  public void inputChecksThrowWithTheirMessages() {
    SmartReplyGenerator generator = SmartReplyGeneratorFactory.create();

    IllegalArgumentException empty = assertThrows(IllegalArgumentException.class,
        () -> generator.suggestReplies(Collections.emptyList()));
    assertEquals("Please provide a non-empty list of text message inputs", empty.getMessage());
    IllegalArgumentException unsorted = assertThrows(IllegalArgumentException.class,
        () -> generator.suggestReplies(Arrays.asList(ENGLISH.get(1), ENGLISH.get(0))));
    assertEquals("Please sort text messages in chronological order", unsorted.getMessage());
    IllegalArgumentException noUser = assertThrows(IllegalArgumentException.class,
        () -> MessageInput.forRemoteUser("Hello there", NOW, ""));
    assertEquals("Please provide non-empty userId", noUser.getMessage());
  }

  @Test
  public void orderIsCheckedOnlyAmongNewestTenAndAllowsEqualTimestamps() throws Exception {
    // Sixteen messages: five with timestamps NOW down to NOW-4 (descending), ten at NOW, then the
    // remote question at NOW. The descending pairs lie only among the first five, outside the
    // newest ten, which all share one timestamp.
    List<MessageInput> conversation = new ArrayList<>();
    for (int index = 0; index < 5; index++) {
      conversation.add(MessageInput.forRemoteUser("Older message " + index, NOW - index, "ann"));
    }
    for (int index = 0; index < 10; index++) {
      conversation.add(MessageInput.forLocalUser("Same moment " + index, NOW));
    }
    conversation.add(ENGLISH.get(1));

    // Status 0 because the newest message is ENGLISH's question.
    assertEquals(0, await(SmartReplyGeneratorFactory.create().suggestReplies(conversation)).getStatus());
  }

  @Test
  public void failedLanguageIdentificationFailsWithCode13() {
    // Every identification fails with an IOException, which the generator is expected to turn into
    // an a_2 with code 13.
    LanguageIdentifier failing = new LanguageIdentifier() {
      @Override
      public j<String> d0(String text) {
        return m.c(new IOException("no language model"));
      }

      @Override
      public void close() {}
    };
    SmartReplyGenerator generator =
        new SmartReplyGeneratorImpl(new d_2.a_2(), failing, new c6(), null, k.a());

    ExecutionException failed = assertThrows(ExecutionException.class,
        () -> await(generator.suggestReplies(ENGLISH)));
    // The code-13 exception reaches the test as the cause of the ExecutionException thrown by
    // await.
    assertEquals(13, ((a_2) failed.getCause()).a());
  }

  @Test
  public void closeReleasesClientsCancelsPendingWorkAndClosesIdentifier() {
    // Using a queue as executor holds every task until the loop below drains it, so both close
    // calls happen before any queued work runs.
    ArrayDeque<Runnable> queue = new ArrayDeque<>();
    d_2.a_2 clients = new d_2.a_2();
    LanguageIdentifier identifier = new LanguageIdentifierImpl.Factory()
        .a(new LanguageIdentificationOptions.Builder().setExecutor(queue::add).build());
    SmartReplyGenerator generator = new SmartReplyGeneratorImpl(clients, identifier, new c6(), "en", queue::add);
    j<SmartReplyResult> pending = generator.suggestReplies(ENGLISH);

    generator.close();
    // A second close must not throw.
    generator.close();
    // Asked after close: m.e checks the cancellation token when the task runs, not when it is
    // queued, so this task is cancelled when drained.
    j<String> identified = identifier.d0("Hello, how are you today?");
    // Draining also runs d_2's queued count-out from e(executor), so the released check below only
    // holds after this loop.
    while (!queue.isEmpty()) {
      queue.poll().run();
    }

    // The pending request is expected to end cancelled rather than failed.
    assertTrue(pending.j());
    assertTrue(identified.j());
    // b("en") returns the client already kept for that tag, whose h fails its state check once its
    // user count is back to zero.
    assertThrows(IllegalStateException.class,
        () -> clients.b("en").h(Collections.emptyList(), new e_2().a()));
    assertThrows(IllegalStateException.class, () -> generator.suggestReplies(ENGLISH));
  }

  @Test
  public void onlyLowerCaseEnglishTagsAreSupported() {
    assertEquals("en", SmartReplyOptions.isSupportedLanguage("en"));
    // A region suffix is accepted and reduced to the language, while an upper-case tag is not.
    assertEquals("en", SmartReplyOptions.isSupportedLanguage("en-GB"));
    assertNull(SmartReplyOptions.isSupportedLanguage("EN"));
    assertNull(SmartReplyOptions.isSupportedLanguage("es"));
  }
}
