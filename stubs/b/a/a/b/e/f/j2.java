// Stand-in for the metrics library's error codes.
package b.a.a.b.e.f;

public enum j2 {
  NO_ERROR,
  UNKNOWN_ERROR,
  SMART_REPLY_LANG_ID_DETECTAION_FAILURE
}
