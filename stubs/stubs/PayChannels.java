/*
 * Stand-in for the payment library's channel SDKs, which are not rebuilt here: the alipay and
 * tencentmm (WeChat) wallets, carrier SMS and carrier views (game base, MM, YBK, Wo shop/reader),
 * quickpay, recharge-card and prepaid-card views. It keeps and prints each request with its order
 * and shows a plain dialog, as a channel's own screen: "Cancel" answers unpaid; "Other methods" (on
 * a carrier request) or "Phone bill" (on a wallet or card request) asks the view for another way to
 * pay. Only a test's own call to setPaid makes it answer paid instead: a third-party method is then
 * kept as the last successful one.
 */
package stubs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bridetra.platform.single.common.EventType;
import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.bridetra.platform.single.order.PayOrder;
import com.bridetra.platform.single.pay.model.ChannelViewValue;
import com.bridetra.platform.single.pay.model.OrderData;

import java.util.ArrayList;
import java.util.List;

public final class PayChannels
{
  /** The error code of every answer: the user did not pay. */
  public static final int UNPAID = -1;

  public record Request(ViewType type, EventType event, Object data) {}

  /** How the view that asked hears the channel's answer. */
  public interface Answer
  {
    void paid();

    void unpaid(int errorCode);

    /** The player asked for another way to pay. */
    void transverse(EventType event);
  }

  public static final List<Request> received = new ArrayList<Request>();
  private static boolean paid;

  /** For tests only: the answer of the requests that follow. */
  public static void setPaid(boolean isPaid)
  {
    paid = isPaid;
  }

  public static void request(Activity activity, ViewType type, EventType event, Object data, Answer answer)
  {
    received.add(new Request(type, event, data));
    System.out.println("channel stand-in received " + type + (event == null ? "" : " " + event) + ": " + describe(data));
    String method = thirdPartyMethod(type, event);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (paid) {
        if (method != null) {
          activity.getSharedPreferences("dk_single_sdk", Context.MODE_PRIVATE).edit().putString("share_last_thirdpay_success", method).commit();
        }
        answer.paid();
        return;
      }
      new AlertDialog.Builder(activity).setMessage("Pay " + describe(data) + "?").setCancelable(false)
          .setNegativeButton("Cancel", (dialog, which) -> answer.unpaid(UNPAID))
          .setPositiveButton(method == null ? "Other methods" : "Phone bill",
              (dialog, which) -> answer.transverse(method == null ? EventType.ET_TransverseToOther : EventType.ET_TransverseToSMS))
          .show();
    });
  }

  /** The third-party method a request pays with, or null for a carrier's. */
  static String thirdPartyMethod(ViewType type, EventType event)
  {
    if (event == EventType.ET_GOAlipayView) {
      return "alipay";
    }
    if (event == EventType.ET_GOTencentMMView) {
      return "tencentmm";
    }
    switch (type) {
      case VT_PayQuickpayDefaultView:
      case VT_PayQuickpayListView:
        return "quickpay";
      case VT_PayRechargeCardListView:
        return "gamecard";
      case VT_PayMainPrepaidCardView:
        return "yeepay";
      default:
        return null;
    }
  }

  static String describe(Object data)
  {
    if (data instanceof PayOrder) {
      PayOrder o = (PayOrder) data;
      return "order " + o.title + " via " + o.payChannel + " price " + o.price + " (original " + o.originalPrice + ", tag " + o.discountTag + ")";
    }
    if (data instanceof OrderData) {
      return describe(((OrderData) data).getOrder()) + ", channel " + describe(((OrderData) data).getChannel());
    }
    if (data instanceof ChannelViewValue) {
      return ((ChannelViewValue) data).getViewType() + "/" + ((ChannelViewValue) data).getChannelName();
    }
    if (data instanceof GamePropsInfo) {
      return "goods " + ((GamePropsInfo) data).getTitle() + " " + ((GamePropsInfo) data).getPrice();
    }
    if (data instanceof Intent) {
      Bundle extras = ((Intent) data).getExtras();
      StringBuilder text = new StringBuilder("{");
      for (String key : extras.keySet()) {
        text.append(key).append('=').append(describe(extras.get(key))).append("; ");
      }
      return text.append('}').toString();
    }
    return String.valueOf(data);
  }
}
