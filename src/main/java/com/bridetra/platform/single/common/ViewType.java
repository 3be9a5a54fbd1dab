/*
 * Ids of the payment views; ViewManager.open builds the main SMS and other views itself and hands
 * every other type to the channel SDKs.
 */
package com.bridetra.platform.single.common;

public enum ViewType
{
  VT_PayMainBaseView, VT_PayMainOtherView, VT_PayMainSMSView, VT_PayMainPrepaidCardView,
  VT_PayCMGBView, VT_PayCMMMView, VT_PayYBKView, VT_PayWoShopView, VT_PayWoReadView,
  VT_PayQuickpayDefaultView, VT_PayQuickpayListView, VT_PayRechargeCardListView
}
