// Stand-in for the metrics library's event record, which carries the smart reply detect record.
package b.a.a.b.e.f;

public final class v {
  private v0 smartReply;

  public static a_2 I() {
    return new a_2();
  }

  @Override
  public String toString() {
    return w2.a(this).a("smartReply", smartReply).toString();
  }

  public static final class a_2 {
    private final v built = new v();

    public a_2 p(v0.a_2 smartReply) {
      return q(smartReply.e());
    }

    public a_2 q(v0 smartReply) {
      built.smartReply = smartReply;
      return this;
    }

    public v e() {
      return built;
    }
  }
}
