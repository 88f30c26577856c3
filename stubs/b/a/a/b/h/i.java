// Stand-in for the tasks library's success continuation.
package b.a.a.b.h;

public interface i<T, R> {
  j<R> a(T result) throws Exception;
}
