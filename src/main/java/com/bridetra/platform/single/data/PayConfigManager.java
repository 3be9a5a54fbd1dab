/*
 * Reads the pay config through PreferenceUtil, where a value stored on the device wins over the
 * shipped asset and a missing key reads as an empty string. Each getInstance call builds a new
 * manager over a new PreferenceUtil, so nothing is cached here between calls.
 */
package com.bridetra.platform.single.data;

import android.content.Context;

import com.bridetra.platform.single.util.PreferenceUtil;
import com.bridetra.platform.single.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pay config (PreferenceUtil): "pay_channel_list" (comma separated; all third-party
 * channels when unset), "alipay_discount" and "tencentmm_discount" (rates such as "0.80").
 */
public class PayConfigManager
{
  /**
   * Used when pay_channel_list is empty or blank, since isNotEmpty trims before it checks the
   * length.
   */
  private static final String DEFAULT_CHANNELS = "alipay,tencentmm,quickpay,gamecard,yeepay";
  private final PreferenceUtil prefs;

  private PayConfigManager(Context context)
  {
    prefs = PreferenceUtil.getInstance(context);
  }

  public static PayConfigManager getInstance(Context context)
  {
    return new PayConfigManager(context);
  }

  /** A new list each call. */
  public List<String> getChannelList()
  {
    String channels = prefs.getString("pay_channel_list");
    // The ArrayList copy lets callers add or remove channels; the fixed-size Arrays.asList view
    // would throw on either.
    return new ArrayList<String>(Arrays.asList((StringUtil.isNotEmpty(channels) ? channels : DEFAULT_CHANNELS).split(",")));
  }

  public String getAlipayDiscount()
  {
    // Returns "" when no rate is set, and StringUtil.getDiscountPrice would throw
    // NumberFormatException on "", so check with isNotEmpty first.
    return prefs.getString("alipay_discount");
  }

  public String getTencentmmDiscount()
  {
    return prefs.getString("tencentmm_discount");
  }
}
