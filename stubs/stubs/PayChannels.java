/*
 * Stand-in for the payment library's channel SDKs, which are not rebuilt here: the alipay and
 * tencentmm (WeChat) wallets, carrier SMS and carrier views (game base, MM, YBK, Wo shop/reader),
 * quickpay, recharge-card and prepaid-card views. It keeps and prints each request with its order
 * and answers it unpaid, on the main thread, to the view that asked.
 */
package stubs;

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
import java.util.function.IntConsumer;

public final class PayChannels
{
  /** The error code of every answer: the user did not pay. */
  public static final int UNPAID = -1;

  public record Request(ViewType type, EventType event, Object data) {}

  public static final List<Request> received = new ArrayList<Request>();

  public static void request(ViewType type, EventType event, Object data, IntConsumer answer)
  {
    received.add(new Request(type, event, data));
    System.out.println("channel stand-in received " + type + (event == null ? "" : " " + event) + ": " + describe(data));
    new Handler(Looper.getMainLooper()).post(() -> answer.accept(UNPAID));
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
