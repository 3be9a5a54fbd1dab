/*
 * Holds one process-wide controller whose Core owns a single ViewManager, so the container
 * activity, the views and the server callbacks all reach the same view stack and loading dialog.
 */
package com.bridetra.platform.single.control;

public class PlatformController
{
  private static final PlatformController instance = new PlatformController();
  private final Core core = new Core();

  public static PlatformController getInstance()
  {
    return instance;
  }

  public Core getCore()
  {
    return core;
  }

  public static class Core
  {
    private final ViewManager viewManager = new ViewManager();

    public ViewManager getViewManager()
    {
      return viewManager;
    }
  }
}
