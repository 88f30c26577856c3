// Stand-in for the tasks library's task factory: completed tasks, tasks run on an executor, waiting.
package b.a.a.b.h;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class m {
  private m() {}

  public static <T> j<T> b() {
    j<T> task = new j<>();
    task.complete(null, null, true);
    return task;
  }

  public static <T> j<T> c(Exception exception) {
    j<T> task = new j<>();
    task.complete(null, exception, false);
    return task;
  }

  public static <T> j<T> d(T value) {
    j<T> task = new j<>();
    task.complete(value, null, false);
    return task;
  }

  /** Runs the call on the executor; the task is cancelled instead when the token is by then. */
  public static <T> j<T> e(Executor executor, Callable<T> callable, a token) {
    j<T> task = new j<>();
    executor.execute(() -> {
      if (token.a()) {
        task.complete(null, null, true);
        return;
      }
      try {
        task.complete(callable.call(), null, false);
      } catch (Exception e) {
        task.complete(null, e, false);
      }
    });
    return task;
  }

  /** Waits for the task and gives its result. */
  public static <T> T a(j<T> task, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // This stub waits on any thread, unlike the tasks library's await, which throws
    // IllegalStateException when called on the main thread.
    if (!task.done.await(timeout, unit)) {
      throw new TimeoutException();
    }
    if (task.j()) {
      throw new CancellationException();
    }
    if (task.h() != null) {
      throw new ExecutionException(task.h());
    }
    return task.i();
  }
}
