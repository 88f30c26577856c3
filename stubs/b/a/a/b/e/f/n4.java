// Stand-in for the shared helpers' to-string builder: Name{field=value, ...}, arrays by content.
package b.a.a.b.e.f;

import java.util.Arrays;
import java.util.StringJoiner;

public final class n4 {
  private final StringJoiner fields;

  n4(String name) {
    fields = new StringJoiner(", ", name + "{", "}");
  }

  public n4 a(String name, Object value) {
    fields.add(name + "=" + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
    return this;
  }

  @Override
  public String toString() {
    return fields.toString();
  }
}
