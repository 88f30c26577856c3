// Stand-in for the metrics sink: writes each event to logcat instead of sending it.
package b.a.a.b.e.f;

import android.util.Log;

import java.util.function.Supplier;

public class c6 {
  /** Logs the event at once. */
  public void c(v.a_2 builder, l2 event) {
    Log.d("Metrics", event + " " + builder.e());
  }

  /** Builds the event from the supplier, then logs it. */
  public void d(Supplier<v.a_2> supplier, l2 event) {
    c(supplier.get(), event);
  }
}
