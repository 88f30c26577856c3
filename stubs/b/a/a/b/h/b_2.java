// Stand-in for the tasks library's cancellation source.
package b.a.a.b.h;

public class b_2 {
  private final a token = new a();

  public void a() {
    token.cancel();
  }

  public a b() {
    return token;
  }
}
