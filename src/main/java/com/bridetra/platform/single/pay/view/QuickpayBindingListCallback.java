/*
 * Handles the pay server's reply to a list request made from a PaymentMainView. It hides the
 * loading dialog, shows a network-failure toast when the reply is null, and otherwise opens the
 * next view with an intent that holds the props info and the raw reply. The package-private
 * constructor lets RechargeCardListCallback reuse this flow with its own extra key and next view.
 */
package com.bridetra.platform.single.pay.view;

import android.content.Intent;

import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.control.PlatformController;
import com.bridetra.platform.single.control.ViewManager;
import com.bridetra.platform.single.net.HttpManager;
import com.bridetra.platform.single.util.ToastUtil;

/** Hands the pay server's reply ("quickpay_binding_list") on to the next step, VT_PayQuickpayListView. */
public class QuickpayBindingListCallback implements HttpManager.Callback
{
  private final PaymentMainView view;
  private final String replyKey;
  private final ViewType nextView;

  public QuickpayBindingListCallback(PaymentMainView view)
  {
    this(view, "quickpay_binding_list", ViewType.VT_PayQuickpayListView);
  }

  QuickpayBindingListCallback(PaymentMainView view, String replyKey, ViewType nextView)
  {
    this.view = view;
    this.replyKey = replyKey;
    this.nextView = nextView;
  }

  @Override
  public void onResult(int requestId, String reply)
  {
    // HttpManager posts the callback to the main looper, so the dialog, the toast and the views
    // are touched on the main thread here.
    ViewManager viewManager = PlatformController.getInstance().getCore().getViewManager();
    viewManager.hideLoading();
    if (reply == null) {
      ToastUtil.show(view.mContext, "网络连接失败,请稍后再试");
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("cp_to_bridetra_data", view.propsInfo);
    intent.putExtra(replyKey, reply);
    // Neither next view type is a main SMS or other view, so ViewManager.open hands the intent on
    // to the channel SDKs.
    viewManager.open(nextView, intent);
  }
}
