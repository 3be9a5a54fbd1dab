/*
 * Drives DKContainerActivity's payment views under Robolectric. Each test stores channel config in
 * the "dk_single_sdk" preferences, starts the activity with an order for a 10.00 item and taps
 * through the views. It then checks either their texts or the requests recorded by PayChannels.
 * Helpers idle the main looper after acting, so posted UI work has run before the asserts. await
 * polls until a request of a given view type is recorded.
 */
package com.bridetra.platform.single;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.bridetra.platform.single.common.EventType;
import com.bridetra.platform.single.common.ViewType;
import com.bridetra.platform.single.common.channel.ChannelBuilder;
import com.bridetra.platform.single.control.PlatformController;
import com.bridetra.platform.single.item.*;
import com.bridetra.platform.single.order.PayOrder;
import com.bridetra.platform.single.pay.model.ChannelViewValue;
import com.bridetra.platform.single.pay.model.OrderData;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.ivy.demo.R;

import java.io.Serializable;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.PayChannels;
import stubs.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentMainViewTest
{
  /**
   * Grows with every test run in this class, so each setUp advances the clock by a larger step.
   */
  static int runs;
  Context ctx = RuntimeEnvironment.getApplication();
  Activity act;

  @Before
  public void setUp()
  {
    // Recorded requests and the paid flag are static, so they are reset here to keep one test's
    // payments out of the next.
    PayChannels.received.clear();
    PayChannels.setPaid(false);
    ShadowSystemClock.advanceBy(Duration.ofMinutes(++runs)); // past the last test's clicks
  }

  void config(String... pairs)
  {
    for (int i = 0; i < pairs.length; i += 2) {
      // Each pair is a key then a value, committed at once so an activity started afterwards reads
      // it; arguments must come in twos.
      ctx.getSharedPreferences("dk_single_sdk", 0).edit().putString(pairs[i], pairs[i + 1]).commit();
    }
  }

  void wechat()
  {
    PackageInfo p = new PackageInfo();
    p.packageName = "com.tencent.mm";
    // Installing this package name makes the tencentmm channel available; without it, the chooser
    // leaves that channel out.
    shadowOf(ctx.getPackageManager()).installPackage(p);
  }

  Intent order(String price)
  {
    // Only the price varies; the item name 金币 is what the goods line shows.
    return new Intent(ctx, DKContainerActivity.class).putExtra("cp_to_bridetra_data", new GamePropsInfo("p1", price, "金币", "u1", true));
  }

  void start(String payMethod, String key, Serializable carrier)
  {
    // The price is fixed at 10.00; a null payMethod shows the chooser.
    Intent i = order("10.00").putExtra("PAYMETHOD", payMethod);
    if (key != null) i.putExtra(key, carrier);
    // setup() runs the activity through resume; act is replaced, so later lookups see the newest
    // activity.
    act = Robolectric.buildActivity(DKContainerActivity.class, i).setup().get();
    idle();
  }

  void open(ViewType type, ChannelViewValue value, String price)
  {
    PlatformController.getInstance().getCore().getViewManager().open(type, order(price).putExtra("channel_view_value", value));
    idle();
  }

  void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  View v(int id) { return act.findViewById(id); }

  String text(View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

  void tap(int slot) { v(slot).performClick(); idle(); }

  /** Taps a button of the channel's dialog. */
  void answer(int button) { ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick(); idle(); }

  /** From an SMS confirm, the player asks the channel for the other methods. */
  void otherMethods()
  {
    // A carrier MDO order shows the SMS confirm. Its second button brings up the channel dialog,
    // and a positive answer there opens the other-methods view.
    start("phone_sms", "cm_mdo_data", new DKCMMdoData("m1"));
    tap(R.id.dk_dialog_btn2);
    answer(AlertDialog.BUTTON_POSITIVE);
  }

  String item(int section, int slot) { return text(v(section).findViewById(slot), R.id.item_name); }

  PayChannels.Request await(ViewType type) throws InterruptedException
  {
    // Up to 200 rounds of 25 ms, about five seconds. Sleeping gives other threads time, and idling
    // runs what they post back; the first matching request wins.
    for (int i = 0; i < 200; i++) {
      idle();
      for (PayChannels.Request r : PayChannels.received) if (r.type() == type) return r;
      Thread.sleep(25);
    }
    throw new AssertionError("no request for " + type);
  }

  PayChannels.Request last() { return PayChannels.received.get(PayChannels.received.size() - 1); }

  void assertOrder(EventType event, String price, String original, String tag)
  {
    PayOrder o = (PayOrder) last().data();
    assertEquals(event, last().event());
    // Compared as one array, so a failure shows all three fields. The alipay channel at 0.80 on
    // 10.00 gives 8.00, original 10.00 and tag DK80DK.
    assertArrayEquals(new String[] {price, original, tag}, new String[] {o.price, o.originalPrice, o.discountTag});
  }

  @Test
  public void chooserShowsConfiguredChannelsInBuilderOrderWithDiscounts()
  {
    config("pay_channel_list", "alipay,tencentmm,quickpay,yeepay", "alipay_discount", "0.80", "tencentmm_discount", "0.90");
    start(null, "cm_mdo_data", new DKCMMdoData("m1"));
    // no WeChat: alipay, phone_sms, quickpay, yeepay (gamecard is not configured)
    assertEquals("支付宝 ¥ 8.00 8折", text(v(R.id.pay1), R.id.payname) + " " + text(v(R.id.pay1), R.id.price) + " " + text(v(R.id.pay1), R.id.discount));
    // phone_sms carries no discount, so it shows the full price and hides its discount view.
    assertEquals("话费支付 ¥ 10.00", text(v(R.id.pay2), R.id.payname) + " " + text(v(R.id.pay2), R.id.price));
    assertEquals(View.INVISIBLE, v(R.id.pay2).findViewById(R.id.discount).getVisibility());
    assertEquals("一键支付", text(v(R.id.pay3), R.id.payname));
    assertEquals(View.INVISIBLE, v(R.id.pay3).findViewById(R.id.price).getVisibility());
    // Only three slots show at first; the fourth waits for loadmore.
    assertEquals(View.GONE, v(R.id.pay4).getVisibility());
    assertEquals("金币 价格: 10.00元", text(act.getWindow().getDecorView(), R.id.dkTxtGoodsName) + " " + text(act.getWindow().getDecorView(), R.id.dkTxtGoodsPrice));
    tap(R.id.loadmore);
    // loadmore reveals yeepay as 充值卡 and hides itself, while the fifth slot stays hidden because
    // there are only four channels.
    assertEquals(View.VISIBLE, v(R.id.pay4).getVisibility());
    assertEquals(View.GONE, v(R.id.pay5).getVisibility());
    assertEquals("充值卡", text(v(R.id.pay4), R.id.payname));
    assertEquals(View.GONE, v(R.id.loadmore).getVisibility());
  }

  @Test
  public void shippedSettingsDiscountEachWallet()
  {
    wechat();
    // No pay_channel_list is set, so the shipped channel settings apply.
    start(null, null, null);
    assertEquals("8折 9折", text(v(R.id.pay1), R.id.discount) + " " + text(v(R.id.pay2), R.id.discount));
    tap(R.id.pay1); // alipay discounts the view's own order; neither wallet may discount it again
    assertOrder(EventType.ET_GOAlipayView, "8.00", "10.00", "DK80DK");
    answer(AlertDialog.BUTTON_NEGATIVE);
    // Lets three seconds of delayed main-thread work run before the second tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    tap(R.id.pay1);
    // The price is 8.00 again; applying 0.80 a second time to the discounted order would give
    // 6.40.
    assertOrder(EventType.ET_GOAlipayView, "8.00", "10.00", "DK80DK");
    answer(AlertDialog.BUTTON_NEGATIVE);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    tap(R.id.pay2);
    assertOrder(EventType.ET_GOTencentMMView, "9.00", "10.00", "DK90DK");
  }

  @Test
  public void otherMethodsAskTheServerOrOpenTheirView() throws Exception
  {
    PayServer.start();
    // With MDO data, phone_sms takes slot 1, quickpay slot 2 and gamecard slot 3.
    config("pay_channel_list", "quickpay,gamecard");
    start(null, "cm_mdo_data", new DKCMMdoData("m1"));
    tap(R.id.pay2);
    // quickpay's list view opens with the bindings fetched from PayServer.
    assertTrue(((Intent) await(ViewType.VT_PayQuickpayListView).data()).getStringExtra("quickpay_binding_list").contains("招商银行"));
    tap(R.id.pay3);
    assertTrue(((Intent) await(ViewType.VT_PayRechargeCardListView).data()).getStringExtra("recharge_card_list").contains("骏网一卡通"));
    tap(R.id.pay1);
    assertEquals(View.VISIBLE, v(R.id.dk_pay_dialog_pane).getVisibility());
    config("pay_channel_list", "yeepay");
    // With yeepay alone and no carrier data, slot 1 opens the prepaid card view directly.
    start(null, null, null);
    tap(R.id.pay1);
    assertEquals(ViewType.VT_PayMainPrepaidCardView, last().type());
  }

  @Test
  public void givenPayMethodOpensItDirectly()
  {
    config("alipay_discount", "0.80");
    // A given method skips the chooser and sends the discounted order at once.
    start("alipay", null, null);
    assertOrder(EventType.ET_GOAlipayView, "8.00", "10.00", "DK80DK");
    start("tencentmm", null, null);
    assertEquals("支付宝", text(v(R.id.pay1), R.id.payname));
    start("phone_sms", "cm_gb_data", new DKCMGBData("g1"));
    assertEquals(EventType.ET_GOCMGBView, last().event());
  }

  @Test
  public void otherViewOpensTheSingleMethodOrCloses()
  {
    start(null, null, null);
    config("pay_channel_list", "yeepay,tencentmm");
    // Without the tencentmm package installed only yeepay is left, so its view opens directly.
    open(ViewType.VT_PayMainOtherView, new ChannelBuilder().build("10.00"), "10.00");
    assertEquals(ViewType.VT_PayMainPrepaidCardView, last().type());
    // At 0.50 the same config leaves nothing to offer: a toast appears, and the activity finishes.
    open(ViewType.VT_PayMainOtherView, new ChannelBuilder().build("0.50"), "0.50");
    assertEquals("当前商品暂时无法购买,请稍后再试", ShadowToast.getTextOfLatestToast());
    assertTrue(act.isFinishing());
  }

  @Test
  public void paidThirdPartyMethodLeadsTheNextOtherEntry() throws Exception
  {
    PayServer.start();
    config("pay_channel_list", "alipay,quickpay,gamecard");
    PayChannels.setPaid(true);
    start(null, null, null);
    // Slot 2 is quickpay here; with paid set, the payment completes and the activity finishes.
    tap(R.id.pay2);
    await(ViewType.VT_PayQuickpayListView);
    idle();
    assertTrue(act.isFinishing());
    PayChannels.setPaid(false);
    otherMethods();
    // The paid method now leads the recent section, and the remaining methods follow in config
    // order.
    assertEquals("一键支付", item(R.id.pay_recent_linearlayout, R.id.include_id1));
    assertEquals("支付宝 游戏卡", item(R.id.pay_other_linearlayout, R.id.include_id1) + " " + item(R.id.pay_other_linearlayout, R.id.include_id2));
    PayChannels.setPaid(true);
    v(R.id.pay_other_linearlayout).findViewById(R.id.include_id1).findViewById(R.id.item_main).performClick();
    idle();
    PayChannels.setPaid(false);
    otherMethods();
    // After a paid alipay, asking for other methods opens the alipay channel directly instead of
    // the list.
    assertEquals(EventType.ET_GOAlipayView, last().event());
  }

  @Test
  public void stillSmsViewsHandOnCarrierOrShowOperatorTip()
  {
    config("pay_channel_list", "quickpay");
    // MM data puts phone_sms in slot 1, and tapping it sends the MM view event.
    start(null, "cm_mm_data", new DKCMMMData("mm1"));
    tap(R.id.pay1);
    assertEquals(EventType.ET_GOCMMMView, last().event());
    // 46001 maps to Operator.ChinaUnicom, so the SMS view shows that operator's label and icon.
    shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
    ChannelViewValue sms = new ChannelViewValue();
    sms.setViewType(ViewType.VT_PayMainSMSView);
    sms.setChannelName("sms");
    open(ViewType.VT_PayMainSMSView, sms, "10.00");
    assertEquals("中国联通话费支付", text(v(R.id.dk_pay_dropdown), R.id.dropdown_tv));
    assertEquals(R.drawable.pay_sms_cu_icon, shadowOf(((android.widget.ImageView) v(R.id.dropdown_iv)).getDrawable()).getCreatedFromResId());
    assertEquals("Ivy Demo 确认后将发送一条10.00元/条的短信(不含通信费)", text(v(R.id.dkMainViewLayout), R.id.dkTxtGameName) + " " + text(v(R.id.dkMainViewLayout), R.id.dkTxtWarning));
  }

  @Test
  public void confirmSendsTheRequestOfItsViewType()
  {
    start("phone_sms", "cm_mdo_data", new DKCMMdoData("m1"));
    tap(R.id.dk_dialog_btn2);
    assertEquals(EventType.ET_ConfirmSendSMS, last().event());
    start("phone_sms", "cm_ybk_data", new DKCMYBKData("y1"));
    // YBK's confirm sends its own event, channel name and an order for 10.00.
    tap(R.id.dkBtnConfirmPay);
    OrderData data = (OrderData) last().data();
    assertEquals("ET_CM_YBK_VIEW ybk ybk 10.00", last().event() + " " + data.getChannel().getChannelName() + " " + data.getOrder().payChannel + " " + data.getOrder().price);
  }

  @Test
  public void channelScreensSwitchToOtherMethodsOrPhoneBill()
  {
    config("pay_channel_list", "alipay,quickpay");
    otherMethods();
    // The other-methods view lists the configured channels without phone_sms.
    assertEquals("支付宝 一键支付", item(R.id.pay_other_linearlayout, R.id.include_id1) + " " + item(R.id.pay_other_linearlayout, R.id.include_id2));
    v(R.id.pay_other_linearlayout).findViewById(R.id.include_id1).findViewById(R.id.item_main).performClick();
    idle();
    assertEquals(EventType.ET_GOAlipayView, last().event());
    // A positive answer on the alipay channel's dialog returns to the phone bill view, whose
    // confirm sends the SMS request.
    answer(AlertDialog.BUTTON_POSITIVE);
    assertEquals(View.VISIBLE, v(R.id.dkBtnConfirmPay).getVisibility());
    tap(R.id.dkBtnConfirmPay);
    assertEquals(EventType.ET_ConfirmSendSMS, last().event());
  }
}
