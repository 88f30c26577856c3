// Stand-in for the services library's logger: writes to logcat, each message after the prefix.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class GmsLogger {
  private final String prefix;

  public GmsLogger(String tag, String prefix) {
    this.prefix = prefix;
  }

  /** Logs at debug level. */
  public void e(String tag, String message) {
    Log.d(tag, prefix + message);
  }

  /** Logs at error level. */
  public void g(String tag, String message) {
    Log.e(tag, prefix + message);
  }
}
