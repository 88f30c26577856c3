// Stand-in for the tasks library's failure listener.
package b.a.a.b.h;

public interface f {
  void a(Exception exception);
}
