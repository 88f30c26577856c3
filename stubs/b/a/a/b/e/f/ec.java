// Stand-in for the shared helpers' null check.
package b.a.a.b.e.f;

public final class ec {
  private ec() {}

  public static <T> T b(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
