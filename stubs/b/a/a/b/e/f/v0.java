// Stand-in for the metrics library's smart reply detect record: call, status, suggestion count.
package b.a.a.b.e.f;

public final class v0 {
  private x call;
  private b_2 status;
  private int suggestionCount;

  /** The default record, with nothing set. */
  public static v0 E() {
    return new v0();
  }

  public static a_2 y() {
    return new a_2();
  }

  @Override
  public String toString() {
    return w2.a(this).a("call", call).a("status", status)
        .a("suggestionCount", suggestionCount).toString();
  }

  public enum b_2 {
    NO_ERROR,
    STATUS_SENSITIVE_TOPIC,
    STATUS_QUALITY_THRESHOLDED,
    STATUS_INTERNAL_ERROR,
    STATUS_NOT_SUPPORTED_LANGUAGE
  }

  public static final class a_2 {
    private final v0 built = new v0();

    public a_2 p(int suggestionCount) {
      built.suggestionCount = suggestionCount;
      return this;
    }

    public a_2 q(x.a_2 call) {
      built.call = call.e();
      return this;
    }

    public a_2 r(b_2 status) {
      built.status = status;
      return this;
    }

    public v0 e() {
      return built;
    }
  }
}
