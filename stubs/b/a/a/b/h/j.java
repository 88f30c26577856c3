// Stand-in for the tasks library's task: completes once, with a result, an exception, or cancelled.
package b.a.a.b.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class j<T> {
  final CountDownLatch done = new CountDownLatch(1);
  private final List<Runnable> listeners = new ArrayList<>();
  private T result;
  private Exception exception;
  private boolean cancelled;

  /** Completes the task unless it is already complete, then runs the waiting listeners. */
  void complete(T result, Exception exception, boolean cancelled) {
    List<Runnable> waiting;
    synchronized (this) {
      if (done.getCount() == 0) {
        return;
      }
      this.result = result;
      this.exception = exception;
      this.cancelled = cancelled;
      done.countDown();
      waiting = new ArrayList<>(listeners);
      listeners.clear();
    }
    waiting.forEach(Runnable::run);
  }

  private void whenDone(Executor executor, Runnable listener) {
    synchronized (this) {
      if (done.getCount() > 0) {
        listeners.add(() -> executor.execute(listener));
        return;
      }
    }
    executor.execute(listener);
  }

  /** Runs the continuation whatever the outcome, and follows the task it returns. */
  public <R> j<R> g(Executor executor, c<T, R> continuation) {
    j<R> next = new j<>();
    whenDone(executor, () -> {
      try {
        j<R> followed = continuation.a(this);
        followed.whenDone(Runnable::run,
            () -> next.complete(followed.result, followed.exception, followed.cancelled));
      } catch (Exception e) {
        next.complete(null, e, false);
      }
    });
    return next;
  }

  /** Runs the continuation on success; a failure or a cancel passes through. */
  public <R> j<R> m(Executor executor, i<? super T, R> continuation) {
    return g(executor, task -> {
      if (task.l()) {
        return continuation.a(task.i());
      }
      return task.j() ? m.b() : m.c(task.h());
    });
  }

  /** Calls the listener with the exception when the task fails. */
  public j<T> b(f listener) {
    // This stub calls the listener on whichever thread completes the task, or at once if the task
    // is already done. The tasks library instead runs a listener added without an executor on the
    // main thread.
    whenDone(Runnable::run, () -> {
      if (exception != null) {
        listener.a(exception);
      }
    });
    return this;
  }

  public boolean j() {
    return cancelled;
  }

  public boolean l() {
    return done.getCount() == 0 && !cancelled && exception == null;
  }

  public Exception h() {
    return exception;
  }

  public T i() {
    return result;
  }
}
