// Stand-in for the common library's exception that carries an error code.
package b.a.c.a;

public class a_2 extends Exception {
  private final int code;

  public a_2(String message, int code) {
    this(message, code, null);
  }

  public a_2(String message, int code, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  /** The error code. */
  public int a() {
    return code;
  }
}
