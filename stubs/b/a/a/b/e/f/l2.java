// Stand-in for the metrics library's event names.
package b.a.a.b.e.f;

public enum l2 {
  ON_DEVICE_SMART_REPLY_CREATE,
  ON_DEVICE_SMART_REPLY_DETECT
}
