// Stand-in for the tasks library's continuation, run whatever the outcome.
package b.a.a.b.h;

public interface c<T, R> {
  j<R> a(j<T> task) throws Exception;
}
