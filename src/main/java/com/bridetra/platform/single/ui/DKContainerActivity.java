package com.bridetra.platform.single.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bridetra.platform.single.control.PlatformController;
import com.bridetra.platform.single.control.ViewManager;
import com.bridetra.platform.single.pay.view.PaymentMainView;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;

/**
 * The activity a game starts to pay: its intent holds "cp_to_bridetra_data" (a GamePropsInfo),
 * optionally "PAYMETHOD" and the carrier data ("cm_mdo_data", "cm_mm_data", "cm_gb_data",
 * "cm_ybk_data").
 */
public class DKContainerActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Any orientation that is not landscape counts as portrait (1).
    DKSingleSDKSettings.SCREEN_ORIENT = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    DKSingleSDKSettings.APP_ID = getPackageName();
    ViewManager viewManager = PlatformController.getInstance().getCore().getViewManager();
    // Before show: setActivity clears the stack, and show draws into this activity.
    viewManager.setActivity(this);
    // The intent goes to the chooser as its data.
    viewManager.show(new PaymentMainView(this, false), getIntent());
  }

  @Override
  public void onBackPressed()
  {
    // The view stack decides: the activity finishes only when it empties.
    PlatformController.getInstance().getCore().getViewManager().back();
  }
}
