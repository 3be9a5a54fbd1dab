/*
 * Checks for WeChat by asking the package manager for its package info; NameNotFoundException
 * means it is absent.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class WeixinUtil
{
  /** True when WeChat (package com.tencent.mm) is installed. */
  public static boolean isInstalled(Context context)
  {
    try {
      context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
