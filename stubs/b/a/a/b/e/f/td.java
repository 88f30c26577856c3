// Stand-in for the shared helpers' immutable list: the empty one.
package b.a.a.b.e.f;

import java.util.Collections;
import java.util.List;

public final class td {
  private td() {}

  public static <E> List<E> B() {
    return Collections.emptyList();
  }
}
