/*
 * Robolectric tests for the sales popup that IvyCloud lays over the activity. They cover fetching
 * an offer from the local GameServer, caching its image under the files dir, the countdown text,
 * tap actions, one-time offers and expiry. IvyCloud's static accessors expose the popup's layout
 * and timer, and FacadeTest supplies the started activity and the latest toast. An offer can
 * arrive in two ways: through the app's button or Facade4Unity, which goes to the server, or
 * through offer(), which calls handleResource directly with a local image path.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;
import com.ivy.demo.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import stubs.Analytics;
import stubs.CarrierBilling;
import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SalesPopupTest {
	final IvyCloud cloud = IvyCloud.Instance();

	MainActivity start() {
		MainActivity a = FacadeTest.start().get();
		IvyCloud.setSalesLayout(cloud, null); // the overlay of an earlier test's activity
		return a;
	}

	boolean shown() {
		RelativeLayout l = IvyCloud.getSalesLayout(cloud);
		// The popup counts as shown only when its layout exists, is visible and has children.
		return l != null && l.isShown() && l.getChildCount() > 0;
	}

	static void await(BooleanSupplier c) throws Exception {
		// Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time. The
		// final assertion fails the test if the condition never held.
		for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(c.getAsBoolean());
	}

	View view(String tag) {
		return IvyCloud.getSalesLayout(cloud).findViewWithTag(tag);
	}

	String left() {
		return ((TextView) view("lefttime")).getText().toString();
	}

	static File image(MainActivity a, int product) {
		// The cache name is the md5 of the image URL the server sends for the product. For product
		// 1 that is md5(BASE + "/sales/1.png"), stored under files/p/.
		return new File(a.getFilesDir(), "p/" + CommonUtil.md5(GameServer.BASE + "/sales/" + product + ".png"));
	}

	@Test
	public void salesPopupShowsImageAndTimeAndBillsOnTap() throws Exception {
		MainActivity a = start();
		File img = image(a, 1);
		// Deleting the file forces the first show to download the image.
		img.delete();
		a.findViewById(R.id.btn_sales).performClick();
		await(this::shown);
		assertTrue(FacadeTest.toast().startsWith("Get Sales success, data : {\"url\""));
		// 320 is the width of the PNG the local server generates.
		assertEquals(320, ((BitmapDrawable) ((ImageView) view("imgview")).getDrawable()).getBitmap().getWidth());
		// The offer ends about a day after the request, so the text reads a full day or a few
		// seconds less, depending on the time elapsed.
		await(() -> left().matches("Left (1 days 00:00:00|23:59:5\\d)"));
		view("closebtn").performClick();
		assertFalse(shown());
		// An old timestamp that survives the second show (checked at 229) shows the cached file
		// was reused.
		img.setLastModified(1000000);
		a.findViewById(R.id.btn_sales).performClick();
		await(this::shown);
		assertEquals(1000000, img.lastModified()); // the cached image is not fetched again
		view("imgview").performClick();
		assertFalse(shown());
		// Purchases are answered unpaid unless setPaid(true) is in effect, so the tap ends with
		// the failure toast for product 1.
		assertEquals("1 支付失败", FacadeTest.toast());
		assertTrue(Analytics.events.containsAll(Arrays.asList("SALES_SHOW,1001,0", "SALES_CLICK,1001,0")));
	}

	boolean offer(int product, int left, File img) {
		// The end time is epoch seconds now plus left, so a negative left gives an offer that has
		// already ended.
		IvyCloud.handleResource(cloud, null, product, 0, 1002, (int) (System.currentTimeMillis() / 1000) + left, img.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		return shown();
	}

	@Test
	public void unitySalesTapAndOneTimeOffer() throws Exception {
		MainActivity a = start();
		// Clearing a recorded purchase of product 2 lets the one-time offer appear.
		PluginConfig.removeDB("BILLING_SUCCESS_2");
		Facade4Unity.GetSales(7, false); // no sale for product 7
		Facade4Unity.GetSales(2, false);
		await(this::shown);
		int orders = CarrierBilling.orders.size();
		view("imgview").performClick(); // action type 1: the product goes to the sales callback
		// An unchanged order count proves the tap billed nothing.
		assertEquals(orders, CarrierBilling.orders.size());
		assertFalse(shown());
		await(() -> UnityPlayer.messages.containsAll(Arrays.asList("IvySDK.OnIvySalesClick(2)",
				"IvySDK.OnIvyGetSalesFailure(10003)")));
		assertTrue(offer(2, 3600, image(a, 2)));
		view("imgview").performClick();
		assertEquals("2 支付失败", FacadeTest.toast());
		assertTrue(offer(2, 3600, image(a, 2)));
		// Only this click is answered paid, and the finally block restores unpaid answers for
		// later tests even if the click throws.
		CarrierBilling.setPaid(true);
		try {
			view("imgview").performClick();
		} finally {
			CarrierBilling.setPaid(false);
		}
		assertEquals("2 支付成功", FacadeTest.toast());
		// Once the purchase is recorded, the same offer is no longer shown. The record is removed
		// at 267 so other tests start clean.
		assertFalse(offer(2, 3600, image(a, 2)));
		PluginConfig.removeDB("BILLING_SUCCESS_2");
	}

	@Test
	public void countdownTextAndExpiry() throws Exception {
		// An empty temporary file is enough for the popup to be shown.
		File img = File.createTempFile("sale", ".png");
		start();
		// 90061 s is 1 day plus 3600 + 60 + 1 s, so the text reads 01:01:01, or :00 once a second
		// has passed.
		assertTrue(offer(1, 90061, img));
		await(() -> left().matches("Left 1 days 01:01:0[01]"));
		Locale l = Locale.getDefault();
		// In the China locale, 3599 s reads as 00:59:59 or :58, with a different prefix and no day
		// part.
		Locale.setDefault(Locale.CHINA);
		try {
			offer(1, 3599, img);
			await(() -> left().matches("剩余00:59:5[89]"));
		} finally {
			Locale.setDefault(l);
		}
		// Once the end has passed, the text turns to the expiry message and the timer is
		// cancelled. Scheduling on a cancelled java.util.Timer throws IllegalStateException.
		offer(1, -1, img);
		await(() -> left().equals("Has Expired!"));
		Timer t = IvyCloud.getSalesTimer(cloud);
		assertThrows(IllegalStateException.class, () -> t.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}
}
