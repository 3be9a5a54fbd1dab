package com.bridetra.platform.single.data;

import android.content.Context;

import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.StringUtil;

public class SettingsManager
{
  private final PreferenceUtil prefs;

  private SettingsManager(Context context)
  {
    prefs = PreferenceUtil.getInstance(context);
  }

  public static SettingsManager getInstance(Context context)
  {
    return new SettingsManager(context);
  }

  /** The kind of recharge card asked for ("card_type"): 1 game cards (the default), 2 phone cards. */
  public int getCardType()
  {
    String type = prefs.getString("card_type");
    // Blank means 1. parseInt does not trim: " 2" passes isNotEmpty, then throws
    // NumberFormatException.
    return StringUtil.isNotEmpty(type) ? Integer.parseInt(type) : 1;
  }
}
