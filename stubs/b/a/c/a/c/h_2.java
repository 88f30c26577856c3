// Stand-in for the common library's component registry: each component is made once, on first use.
package b.a.c.a.c;

import b.a.a.b.e.f.c6;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorImpl.GeneratorCreator;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
  private static final h_2 INSTANCE = new h_2();
  private final Map<Class<?>, Object> components = new HashMap<>();

  public static h_2 b() {
    return INSTANCE;
  }

  public synchronized <T> T a(Class<T> type) {
    Object component = components.get(type);
    if (component == null) {
      component = create(type);
      components.put(type, component);
    }
    return type.cast(component);
  }

  private Object create(Class<?> type) {
    if (type == GeneratorCreator.class) {
      return new GeneratorCreator(new com.google.mlkit.nl.smartreply.api.d_2.a_2(),
          a(LanguageIdentifierImpl.Factory.class), a(c6.class), a(d_2.class));
    }
    if (type == LanguageIdentifierImpl.Factory.class) {
      return new LanguageIdentifierImpl.Factory();
    }
    if (type == c6.class) {
      return new c6();
    }
    if (type == d_2.class) {
      return new d_2();
    }
    throw new IllegalArgumentException("No component of type " + type.getName());
  }
}
