package com.bridetra.platform.single.util;

import com.bridetra.platform.single.pay.view.PaymentBaseView;

/**
 * Static, so the view it holds outlives its activity.
 */
public class DialogUtil
{
  /** The payment view made last; channel answers without a view id go to it. */
  public static PaymentBaseView currentView;
}
