/*
 * Turns a conversation into reply suggestions. suggestReplies checks the list, keeps the ten
 * newest messages and encodes each with a per-conversation user number. It then either uses the
 * configured language tag or first runs language identification on the messages' joined text.
 * suggestRepliesWithClient gets a client for that tag from clientFactory, passes the work to it
 * along with executor, and sends the native result through ResultConverter, which logs latency and
 * status through metrics. Each client used is kept in activeClients so close() can release it and
 * the language identifier; after close, suggestReplies refuses further calls.
 */
package com.google.mlkit.nl.smartreply;

import android.os.SystemClock;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import b.a.a.b.e.f.c6;
import b.a.a.b.e.f.ec;
import b.a.a.b.e.f.j2;
import b.a.a.b.e.f.k;
import b.a.a.b.e.f.l2;
import b.a.a.b.e.f.v;
import b.a.a.b.e.f.v0;
import b.a.a.b.e.f.x;
import b.a.a.b.h.j;
import b.a.a.b.h.m;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.smartreply.api.ReplyContextElementNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class SmartReplyGeneratorImpl implements SmartReplyGenerator {
  private static final GmsLogger LOGGER = new GmsLogger("SmartReply", "");

  private final c6 metrics;
  private final String localeTag;
  private final b.a.a.b.h.b_2 guard;
  private final com.google.mlkit.nl.smartreply.api.d_2.a_2 clientFactory;
  private final LanguageIdentifier languageIdentifier;
  /**
   * Holds each client this generator has started with c(). HashSet.add returning true is what
   * marks a client as new, so if clientFactory returns the same instance for a tag again, c() is
   * not repeated.
   */
  private final Set<com.google.mlkit.nl.smartreply.api.d_2> activeClients;
  /**
   * One executor serves the engine call, the language identifier built for this generator, and
   * closing the clients.
   */
  private final Executor executor;

  /** Turns the native engine result into a {@link SmartReplyResult} and logs the outcome. */
  static final class ResultConverter implements b.a.a.b.h.i {
    private final c6 metrics;
    private final long startTimeMillis;

    ResultConverter(c6 metrics, long startTimeMillis) {
      this.metrics = metrics;
      this.startTimeMillis = startTimeMillis;
    }

    /**
     * Receives the native result of a finished call. A null result returns m.c with an error
     * carrying code 13 and logs nothing. Otherwise the engine code from a() picks the logged
     * status: 0 none, 1 sensitive topic, 2 quality thresholded, and 3 or any other value internal
     * error. The result is returned through m.d even when the status is an error.
     */
    @Override
    public final j a(Object obj) {
      v0.b_2 status;
      SmartReplyResultNative smartReplyResultNative = (SmartReplyResultNative) obj;
      if (smartReplyResultNative == null) {
        return m.c(new b.a.c.a.a_2("Failed to generate smart reply", 13));
      } else {
        // Built before the switch; SmartReplyResult keeps suggestions only for engine code 0, so
        // the logged size is 0 for every other code.
        SmartReplyResult smartReplyResult = new SmartReplyResult(smartReplyResultNative);
        switch (smartReplyResultNative.a()) {
          default: {
            LOGGER.g("SmartReply", "Engine unknown error");
            status = v0.b_2.STATUS_INTERNAL_ERROR;
            break;
          }
          case 3: {
            status = v0.b_2.STATUS_INTERNAL_ERROR;
            LOGGER.g("SmartReply", "Engine error");
            break;
          }
          case 2: {
            status = v0.b_2.STATUS_QUALITY_THRESHOLDED;
            LOGGER.e("SmartReply", "No good answers");
            break;
          }
          case 1: {
            status = v0.b_2.STATUS_SENSITIVE_TOPIC;
            LOGGER.e("SmartReply", "Not passing Expander filter");
            break;
          }
          case 0: {
            status = v0.b_2.NO_ERROR;
          }
        }
        // Uses the same clock as the start time taken in suggestReplies, so the value counts
        // validation, language identification and engine time; e.g. a start of 5000 and a now of
        // 5120 logs 120 ms.
        long elapsedTime = SystemClock.elapsedRealtime();
        long startTime = this.startTimeMillis;
        long elapsedTimeDiff = elapsedTime - startTime;
        int size = smartReplyResult.getSuggestions().size();
        SmartReplyGeneratorImpl.logResultEvent(this.metrics, elapsedTimeDiff, status, size);
        return m.d(smartReplyResult);
      }
    }
  }

  /**
   * Holds the dependencies shared by all generators; each create() call builds a new generator
   * with its own language identifier.
   */
  public static class GeneratorCreator {
    private final c6 metrics;
    private final b.a.c.a.c.d_2 executorProvider;
    private final LanguageIdentifierImpl.Factory languageIdentifierFactory;
    private final com.google.mlkit.nl.smartreply.api.d_2.a_2 clientFactory;

    public GeneratorCreator(
            com.google.mlkit.nl.smartreply.api.d_2.a_2 clientFactory,
            LanguageIdentifierImpl.Factory languageIdentifierFactory,
            c6 metrics,
            b.a.c.a.c.d_2 executorProvider) {
      this.clientFactory = clientFactory;
      this.languageIdentifierFactory = languageIdentifierFactory;
      this.metrics = metrics;
      this.executorProvider = executorProvider;
    }

    public final SmartReplyGenerator create(SmartReplyOptions smartReplyOptions) {
      // The options' executor, which is null in SmartReplyOptions.DEFAULT, goes through
      // executorProvider.a. The resulting executor is given to both the language identifier and
      // the generator.
      Executor executor = this.executorProvider.a(smartReplyOptions.getExecutor());
      LanguageIdentificationOptions languageIdentifierOptions =
              new LanguageIdentificationOptions.Builder().setExecutor(executor).build();
      LanguageIdentifier languageIdentifier = this.languageIdentifierFactory.a(languageIdentifierOptions);
      return new SmartReplyGeneratorImpl(this.clientFactory, languageIdentifier, this.metrics,
              smartReplyOptions.getLanguageTag(), executor);
    }
  }

  /**
   * Starts with an empty activeClients set and a new guard. It records an
   * ON_DEVICE_SMART_REPLY_CREATE event through metrics.c as soon as the generator is constructed.
   */
  SmartReplyGeneratorImpl(
          com.google.mlkit.nl.smartreply.api.d_2.a_2 clientFactory,
          LanguageIdentifier languageIdentifier,
          c6 metrics,
          String localeTag,
          Executor executor) {
    this.clientFactory = clientFactory;
    this.localeTag = localeTag;
    this.languageIdentifier = languageIdentifier;
    this.metrics = metrics;
    this.executor = executor;
    this.guard = new b.a.a.b.h.b_2();
    this.activeClients = new HashSet<>();
    this.metrics.c(v.I().q(v0.E()), l2.ON_DEVICE_SMART_REPLY_CREATE);
  }

  /**
   * client.a gets executor, a callable that runs client.h on the context list, and guard.b(). The
   * result is mapped by a ResultConverter holding startTimeMillis. The lambda passed to b logs
   * UNKNOWN_ERROR for whatever exception it receives.
   */
  private final j<SmartReplyResult> suggestRepliesWithClient(
          List<ReplyContextElementNative> list, String languageTag, long startTimeMillis) {
    com.google.mlkit.nl.smartreply.api.d_2 client = this.clientFactory.b(languageTag);
    if (this.activeClients.add(client)) {
      client.c();
    }
    Preconditions.checkState(client != null, "SmartReplyClient has been closed.");
    return client.a(this.executor,
                    () -> client.h(list, new com.google.mlkit.nl.smartreply.api.e_2().a()),
                    this.guard.b())
            .m(k.a(), new ResultConverter(this.metrics, startTimeMillis))
            .b(exception -> logErrorEvent(this.metrics, j2.UNKNOWN_ERROR));
  }

  /**
   * The event is built inside the supplier handed to metrics.d and carries only the error code,
   * e.g. SMART_REPLY_LANG_ID_DETECTAION_FAILURE when language identification fails.
   */
  private static void logErrorEvent(c6 metrics, j2 errorCode) {
    metrics.d(() -> {
      v.a_2 eventBuilder = v.I();
      v0.a_2 detectBuilder = v0.y();
      x.a_2 errorBuilder = x.y();
      errorBuilder.q(errorCode);
      detectBuilder.q(errorBuilder);
      eventBuilder.p(detectBuilder);
      return eventBuilder;
    }, l2.ON_DEVICE_SMART_REPLY_DETECT);
  }

  /**
   * Records a detection that reached a result. It carries NO_ERROR, the latency, the status chosen
   * by the caller and the suggestion count, so an unsupported language or an engine error status
   * is logged here too.
   */
  private static void logResultEvent(c6 metrics, long latencyMillis, v0.b_2 status, int size) {
    metrics.d(() -> {
      v.a_2 eventBuilder = v.I();
      v0.a_2 detectBuilder = v0.y();
      x.a_2 errorBuilder = x.y();
      errorBuilder.p(latencyMillis);
      errorBuilder.q(j2.NO_ERROR);
      errorBuilder.r(true);
      errorBuilder.s(true);
      detectBuilder.q(errorBuilder);
      detectBuilder.r(status);
      detectBuilder.p(size);
      eventBuilder.q(detectBuilder.e());
      return eventBuilder;
    }, l2.ON_DEVICE_SMART_REPLY_DETECT);
  }

  /**
   * Also runs on ON_DESTROY when the generator is added as an observer to a Lifecycle. A repeat
   * call returns at once when guard.b().a() is true. Otherwise each started client gets
   * e(executor), then guard.a() is called and the language identifier is closed.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void close() {
    if (this.guard.b().a()) {
      return;
    }
    for (com.google.mlkit.nl.smartreply.api.d_2 client : this.activeClients) {
      client.e(this.executor);
    }
    this.guard.a();
    this.languageIdentifier.close();
  }

  @Override
  public j<SmartReplyResult> suggestReplies(List<MessageInput> list) {
    // Checked before anything else, so a closed generator throws rather than returning a task.
    Preconditions.checkState(!this.guard.b().a(), "SmartReplyClient has been closed.");
    // Taken before validation and conversion, so the logged latency covers them.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    Preconditions.checkNotNull(list);
    // An empty conversation throws here, before any language or engine work.
    Preconditions.checkArgument(list.iterator().hasNext(), "Please provide a non-empty list of text message inputs");
    ec.b(list);
    ArrayList<MessageInput> messages;
    if (list instanceof Collection) {
      messages = new ArrayList<>(list);
    } else {
      Iterator<MessageInput> iterator = list.iterator();
      messages = new ArrayList<>();
      ec.b(messages);
      ec.b(iterator);
      while (iterator.hasNext()) {
        messages.add(iterator.next());
      }
    }
    // Walk from the newest message back, keeping at most 10 messages.
    ListIterator<MessageInput> iterator = messages.listIterator(messages.size());
    Map<String, Integer> userIds = new HashMap<>();
    Long lastTimestamp = null;
    StringBuilder builder = new StringBuilder();
    List<ReplyContextElementNative> context = new ArrayList<>();
    int nextUserId = 1;
    // Stops at 10 context elements; e.g. for 15 messages, indices 14 down to 5 are used. The five
    // oldest are ignored, and their timestamps are never checked.
    while (iterator.hasPrevious() && context.size() < 10) {
      MessageInput message = iterator.previous();
      if (lastTimestamp != null) {
        // Because the walk goes backwards, each earlier message must be no newer than the one
        // after it. Equal timestamps pass, and a violation throws before any engine work.
        Preconditions.checkArgument(message.getTimestampMillis() <= lastTimestamp,
                "Please sort text messages in chronological order");
      }
      lastTimestamp = message.getTimestampMillis();
      // The local user is 0, remote users are numbered from 1 in order of appearance.
      int userId;
      // Local status comes from the isLocalUser flag, not from the id, so a remote message whose
      // id matches LOCAL_USER_ID is still numbered as remote.
      if (message.isLocalUser()) {
        userId = 0;
      } else if (userIds.containsKey(message.getUserId())) {
        userId = userIds.get(message.getUserId());
      } else {
        // Numbers are given out walking backwards, so the sender of the newest remote message gets
        // 1; e.g. senders A, B, A from oldest to newest give A=1 and B=2.
        userId = nextUserId;
        userIds.put(message.getUserId(), nextUserId);
        nextUserId++;
      }
      ReplyContextElementNative.a_2 elementBuilder = new ReplyContextElementNative.a_2();
      elementBuilder.c(message.getText());
      elementBuilder.b(com.google.android.gms.common.util.e_2.c().a() - message.getTimestampMillis());
      elementBuilder.a(userId);
      context.add(elementBuilder.d());
      // The joined text is newest message first and feeds only language identification.
      if (builder.length() > 0) {
        builder.append(" ");
      }
      builder.append(message.getText());
    }
    // Puts context back in oldest-first order; the joined string stays newest-first.
    Collections.reverse(context);
    Pair<List<ReplyContextElementNative>, String> pair = new Pair<>(context, builder.toString());
    List<ReplyContextElementNative> first = pair.first;
    String localeTag = this.localeTag;
    // A fixed language tag skips identification entirely, and the joined text goes unused.
    if (localeTag != null) {
      return suggestRepliesWithClient(first, localeTag, elapsedRealtime);
    }
    String second = pair.second;
    return this.languageIdentifier.d0(second).g(k.a(), task -> {
      // When task.j() is true the continuation returns m.b() and logs nothing.
      if (task.j()) {
        return m.b();
      }
      // When task.l() is false it logs a failure event and returns an error with code 13 that
      // wraps task.h().
      if (!task.l()) {
        SmartReplyGeneratorImpl.LOGGER.g("SmartReply", "Failed to identify the language for the conversation");
        logErrorEvent(this.metrics, j2.SMART_REPLY_LANG_ID_DETECTAION_FAILURE);
        return m.c(new b.a.c.a.a_2("Failed to generate smart reply", 13, task.h()));
      }
      String languageTag = task.i();
      SmartReplyGeneratorImpl.LOGGER.e("SmartReply", "Identified language as: " + languageTag);
      // Only tags starting with "en" pass. E.g. "fr" logs STATUS_NOT_SUPPORTED_LANGUAGE with zero
      // suggestions and returns a SmartReplyResult(int), whose status is 1, without calling the
      // engine.
      if (SmartReplyOptions.isSupportedLanguage(languageTag) == null) {
        logResultEvent(this.metrics, SystemClock.elapsedRealtime() - elapsedRealtime,
                v0.b_2.STATUS_NOT_SUPPORTED_LANGUAGE, 0);
        return m.d(new SmartReplyResult(1));
      }
      return suggestRepliesWithClient(first, languageTag, elapsedRealtime);
    });
  }
}
