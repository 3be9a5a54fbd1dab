/*
 * Looks up resource ids by name and type in the running app's package through getIdentifier, which
 * returns 0 when nothing matches; getId(context, "dk_header") gives the id of the view named
 * dk_header.
 */
package com.bridetra.platform.single.util;

import android.content.Context;

/** Resource ids by name (0 when there is none). */
public class ResourceUtil
{
  private static int get(Context context, String name, String type)
  {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }

  public static int getId(Context context, String name) { return get(context, name, "id"); }
  public static int getDrawableId(Context context, String name) { return get(context, name, "drawable"); }
  public static int getStringId(Context context, String name) { return get(context, name, "string"); }
  public static int getLayoutId(Context context, String name) { return get(context, name, "layout"); }
}
