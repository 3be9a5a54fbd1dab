package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The library's settings kept on the device (preferences file "dk_single_sdk"); a key the device
 * does not keep is read from the shipped settings, the asset "dk_single_sdk.properties".
 */
public class PreferenceUtil
{
  /**
   * Loaded once per process and shared by every instance.
   */
  private static Properties shipped;
  private final SharedPreferences prefs;

  private PreferenceUtil(Context context)
  {
    prefs = context.getSharedPreferences("dk_single_sdk", Context.MODE_PRIVATE);
    // Locked so two first instances cannot load the asset twice.
    synchronized (PreferenceUtil.class) {
      if (shipped == null) {
        shipped = new Properties();
        try (InputStream in = context.getAssets().open("dk_single_sdk.properties")) {
          // Read as UTF-8; Properties.load on a bare stream would read ISO-8859-1.
          shipped.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
          // A missing or unreadable asset fails the first getInstance, not a later read.
          throw new IllegalStateException("bad dk_single_sdk.properties", e);
        }
      }
    }
  }

  public static PreferenceUtil getInstance(Context context)
  {
    return new PreferenceUtil(context);
  }

  /** The stored value, else the shipped one, or "" when there is none. */
  public String getString(String key)
  {
    // A stored value wins even when it is blank.
    return prefs.getString(key, shipped.getProperty(key, ""));
  }
}
