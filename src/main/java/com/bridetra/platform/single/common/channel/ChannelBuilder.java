package com.bridetra.platform.single.common.channel;

import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.item.DKCMGBData;
import com.bridetra.platform.single.item.DKCMMMData;
import com.bridetra.platform.single.item.DKCMMdoData;
import com.bridetra.platform.single.item.DKCMYBKData;
import com.bridetra.platform.single.pay.model.ChannelViewValue;
import com.bridetra.platform.single.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the channel of a payment from the carrier data given (game base, MM, SMS "mdo", YBK, in
 * that order of preference; else the third-party "other" view) and lists the supported channels:
 * the wallets when third-party pay is on, "phone_sms" with carrier data, then quickpay and cards.
 */
public class ChannelBuilder
{
  /**
   * Set by the last call of the full build; null before any such call.
   */
  private String[] supportedChannels;

  /**
   * Carrier data counts only with a payCode that is not null or blank; the first such in gb, mm,
   * mdo, ybk order wins.
   */
  public ChannelViewValue build(String propsId, String price, DKCMMdoData mdo, DKCMMMData mm, DKCMGBData gb, DKCMYBKData ybk, boolean thirdPay)
  {
    // The price is parsed here first, so a null price or one that is not a number throws before
    // any channel is picked.
    ChannelViewValue value = build(price);
    value.setPropsId(propsId);
    if (gb != null && StringUtil.isNotEmpty(gb.payCode)) {
      carrier(value, ViewType.VT_PayCMGBView, "cmgb");
    } else if (mm != null && StringUtil.isNotEmpty(mm.payCode)) {
      carrier(value, ViewType.VT_PayCMMMView, "cmmm");
    } else if (mdo != null && StringUtil.isNotEmpty(mdo.payCode)) {
      carrier(value, ViewType.VT_PayMainSMSView, "mdo");
    } else if (ybk != null && StringUtil.isNotEmpty(ybk.payCode)) {
      carrier(value, ViewType.VT_PayYBKView, "ybk");
    }
    List<String> channels = new ArrayList<String>();
    if (thirdPay) {
      channels.add("alipay");
      channels.add("tencentmm");
    }
    // phone_sms is listed only when carrier data picked the view.
    if (value.getViewType() != ViewType.VT_PayMainOtherView) {
      channels.add("phone_sms");
    }
    if (thirdPay) {
      channels.add("quickpay");
      channels.add("gamecard");
      channels.add("yeepay");
    }
    // Order kept: wallets, phone_sms, quickpay, gamecard, yeepay. With no third-party pay and no
    // carrier data the array is empty.
    supportedChannels = channels.toArray(new String[0]);
    return value;
  }

  /** The third-party "other" view for a price; prepaid cards pay whole yuan only. */
  public ChannelViewValue build(String price)
  {
    ChannelViewValue value = new ChannelViewValue();
    value.setViewType(ViewType.VT_PayMainOtherView);
    value.setChannelName("other");
    value.setPrice(price);
    // Whole yuan only: "10.00" strips to 1E+1, scale -1, true; "9.50" strips to 9.5, scale 1,
    // false.
    value.setAvailable(new BigDecimal(price).stripTrailingZeros().scale() <= 0);
    return value;
  }

  private static void carrier(ChannelViewValue value, ViewType type, String name)
  {
    value.setViewType(type);
    value.setChannelName(name);
  }

  public String[] getSupportedChannels()
  {
    return supportedChannels;
  }
}
