package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's settings kept on the device (preferences file "dk_single_sdk"). */
public class PreferenceUtil
{
  private final SharedPreferences prefs;

  private PreferenceUtil(Context context)
  {
    prefs = context.getSharedPreferences("dk_single_sdk", Context.MODE_PRIVATE);
  }

  public static PreferenceUtil getInstance(Context context)
  {
    return new PreferenceUtil(context);
  }

  /** The stored value, or "" when there is none. */
  public String getString(String key)
  {
    return prefs.getString(key, "");
  }
}
