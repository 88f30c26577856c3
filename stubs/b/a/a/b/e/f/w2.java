// Stand-in for the shared helpers' to-string helper: starts Name{field=value, ...}.
package b.a.a.b.e.f;

public final class w2 {
  private w2() {}

  public static n4 a(Object object) {
    return new n4(object.getClass().getSimpleName());
  }
}
