package com.bridetra.platform.single.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil
{
  public static boolean isNotEmpty(String s)
  {
    // Whitespace only counts as empty.
    return s != null && s.trim().length() > 0;
  }

  /** The price times the rate, in yuan with two decimals: ("10.00", "0.80") gives "8.00". */
  public static String getDiscountPrice(String price, String rate)
  {
    // Rounded half up: ("9.99", "0.85") is 8.4915, giving "8.49".
    return new BigDecimal(price).multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  /** The rate as a Chinese discount badge: "0.80" gives "8折", "0.85" gives "8.5折". */
  public static String getDiscountText(String rate)
  {
    // toPlainString matters: "1.00" strips to 1E+1 and shows as "10折", not "1E+1折".
    return new BigDecimal(rate).movePointRight(1).stripTrailingZeros().toPlainString() + "折";
  }
}
