// Stand-in for the tasks library's cancellation token.
package b.a.a.b.h;

public class a {
  private volatile boolean cancelled;

  void cancel() {
    cancelled = true;
  }

  public boolean a() {
    return cancelled;
  }
}
