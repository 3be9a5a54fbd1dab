package com.bridetra.platform.single.util;

import android.content.Context;

public class DateUtil
{
  /** The game's name: the app's label. */
  public static String getGameName(Context context)
  {
    // Falls back to the package name when the app has no label.
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }
}
