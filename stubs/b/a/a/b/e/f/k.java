// Stand-in for the shared helpers' direct executor: runs each task on the calling thread.
package b.a.a.b.e.f;

import java.util.concurrent.Executor;

public final class k {
  private k() {}

  public static Executor a() {
    return Runnable::run;
  }
}
