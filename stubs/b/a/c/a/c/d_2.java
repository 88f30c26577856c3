// Stand-in for the common library's executor selector: the given executor, else a shared background one.
package b.a.c.a.c;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d_2 {
  private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "mlkit-background");
    thread.setDaemon(true);
    return thread;
  });

  public Executor a(Executor executor) {
    return executor != null ? executor : BACKGROUND;
  }
}
