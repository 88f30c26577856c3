// Stand-in for the services library's clock.
package com.google.android.gms.common.util;

public class e_2 {
  private static final e_2 CLOCK = new e_2();

  public static e_2 c() {
    return CLOCK;
  }

  /** Wall time in milliseconds. */
  public long a() {
    return System.currentTimeMillis();
  }
}
