// Stand-in for the metrics library's call record: latency, error code and two flags.
package b.a.a.b.e.f;

public final class x {
  private long latencyMillis;
  private j2 errorCode;
  private boolean r;
  private boolean s;

  public static a_2 y() {
    return new a_2();
  }

  @Override
  public String toString() {
    return w2.a(this).a("latencyMillis", latencyMillis).a("errorCode", errorCode)
        .a("r", r).a("s", s).toString();
  }

  public static final class a_2 {
    private final x built = new x();

    public a_2 p(long latencyMillis) {
      built.latencyMillis = latencyMillis;
      return this;
    }

    public a_2 q(j2 errorCode) {
      built.errorCode = errorCode;
      return this;
    }

    public a_2 r(boolean r) {
      built.r = r;
      return this;
    }

    public a_2 s(boolean s) {
      built.s = s;
      return this;
    }

    public x e() {
      return built;
    }
  }
}
