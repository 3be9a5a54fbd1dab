package com.bridetra.platform.single.setting;

/**
 * Process-wide statics; the last activity created sets them.
 */
public class DKSingleSDKSettings
{
  /** 0: landscape, 1: portrait; set by the container activity. */
  public static int SCREEN_ORIENT = 1;
  /** The pay server HttpManager posts to (the local stand-in). */
  public static String PAY_SERVER = "http://127.0.0.1:18631";
  /** The game's id at the pay server: its package name, set by the container activity. */
  public static String APP_ID = "";
}
