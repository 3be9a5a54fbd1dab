package com.bridetra.platform.single.pay.view;

import com.bridetra.platform.single.common.ViewType;

/** Hands the pay server's reply ("recharge_card_list") on to the next step, VT_PayRechargeCardListView. */
public class RechargeCardListCallback extends QuickpayBindingListCallback
{
  public RechargeCardListCallback(PaymentMainView view)
  {
    // Same flow; only the reply key and the next view differ.
    super(view, "recharge_card_list", ViewType.VT_PayRechargeCardListView);
  }
}
