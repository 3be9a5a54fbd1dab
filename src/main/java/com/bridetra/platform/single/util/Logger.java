/*
 * Log.i wrapper whose tag is the name after its last dot, so "a.b.PayView" becomes "PayView".
 */
package com.bridetra.platform.single.util;

import android.util.Log;

public class Logger
{
  private final String tag;

  private Logger(String tag)
  {
    this.tag = tag;
  }

  public static Logger getLogger(String name)
  {
    return new Logger(name.substring(name.lastIndexOf('.') + 1));
  }

  public void i(String msg)
  {
    Log.i(tag, msg);
  }
}
