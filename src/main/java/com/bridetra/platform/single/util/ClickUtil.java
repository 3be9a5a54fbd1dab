package com.bridetra.platform.single.util;

import android.os.SystemClock;

public class ClickUtil
{
  /**
   * Half of Long.MIN_VALUE so the first "now - lastClickTime" cannot overflow and is never fast.
   */
  private static long lastClickTime = Long.MIN_VALUE / 2;

  public static boolean isFastClick()
  {
    return isFastClick(500L);
  }

  /** True for a click less than interval ms after the last one let through; that one is not kept. */
  public static synchronized boolean isFastClick(long interval)
  {
    long now = SystemClock.uptimeMillis();
    long since = now - lastClickTime;
    // A fast click leaves lastClickTime as it was, so taps in a row are measured from the last one
    // let through.
    if (since >= 0 && since < interval) {
      return true;
    }
    lastClickTime = now;
    return false;
  }
}
