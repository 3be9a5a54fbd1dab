/*
 * Writes statistic events to the Android log under the tag "StatManager" through one shared
 * instance.
 */
package com.bridetra.platform.single.stat;

import android.util.Log;

/** Page and event statistics, written to the log. */
public class StatManager
{
  private static final StatManager instance = new StatManager();

  public static StatManager getInstance()
  {
    return instance;
  }

  public void logEvent(String event, String key, String value, int page)
  {
    // For example, logEvent("pay", "channel", "alipay", 2) logs "pay page=2 channel=alipay".
    Log.i("StatManager", event + " page=" + page + " " + key + "=" + value);
  }
}
