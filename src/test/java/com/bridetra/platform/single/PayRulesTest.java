/*
 * Robolectric tests of three payment helpers: the discounted price and its label, the fast-click
 * guard on the shadow clock, and the operator for a SIM code.
 */
package com.bridetra.platform.single;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bridetra.platform.single.util.ClickUtil;
import com.bridetra.platform.single.util.NetworkUtil;
import com.bridetra.platform.single.util.NetworkUtil.Operator;
import com.bridetra.platform.single.util.StringUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest
{
  @Test
  public void discountPriceAndText()
  {
    assertEquals("8.00", StringUtil.getDiscountPrice("10.00", "0.80"));
    // 6.66 × 0.80 = 5.328, rounded to two places as "5.33".
    assertEquals("5.33", StringUtil.getDiscountPrice("6.66", "0.80"));
    // The label is the factor times ten with a trailing zero dropped: 0.80 gives 8, and 0.85 gives
    // 8.5.
    assertEquals("8折", StringUtil.getDiscountText("0.80"));
    assertEquals("8.5折", StringUtil.getDiscountText("0.85"));
  }

  @Test
  public void fastClicksAreIgnoredUntilTheIntervalPasses()
  {
    ShadowSystemClock.advanceBy(Duration.ofDays(1));
    assertFalse(ClickUtil.isFastClick(1000L));
    ShadowSystemClock.advanceBy(Duration.ofMillis(999));
    // 999 ms after the first click is still fast. One more ms makes 1000, which is not fast, so a
    // fast click does not restart the interval.
    assertTrue(ClickUtil.isFastClick(1000L));
    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
    assertFalse(ClickUtil.isFastClick(1000L));
  }

  @Test
  public void operatorBySimCode()
  {
    Context ctx = RuntimeEnvironment.getApplication();
    String[] codes = {"46000", "46007", "46001", "46003", "46011", "310260"};
    Operator[] expected = {Operator.ChinaMobile, Operator.ChinaMobile, Operator.ChinaUnicom, Operator.ChinaTelcom, Operator.ChinaTelcom, Operator.Unknown};
    for (int i = 0; i < codes.length; i++) {
      shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(codes[i]);
      // The code doubles as the failure message, so a failure names the entry that broke.
      assertEquals(codes[i], expected[i], NetworkUtil.getOperator(ctx));
    }
  }
}
