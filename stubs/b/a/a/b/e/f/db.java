// Stand-in for the shared helpers' string helper: null becomes "".
package b.a.a.b.e.f;

public final class db {
  private db() {}

  public static String b(String string) {
    return string == null ? "" : string;
  }
}
