/*
 * Maps the SIM's MCC+MNC code to one of three mainland carriers by looking it up in three fixed
 * lists, checked in the order mobile, unicom, telcom.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

public class NetworkUtil
{
  public enum Operator { ChinaMobile, ChinaUnicom, ChinaTelcom, Unknown }

  private static final List<String> MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008");
  private static final List<String> UNICOM = Arrays.asList("46001", "46006", "46009");
  private static final List<String> TELCOM = Arrays.asList("46003", "46005", "46011");

  /** The operator of the SIM, by its MCC+MNC code. */
  public static Operator getOperator(Context context)
  {
    // getSimOperator gives the five- or six-digit MCC+MNC, such as "46001", which the unicom list
    // matches.
    String code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    if (MOBILE.contains(code)) return Operator.ChinaMobile;
    if (UNICOM.contains(code)) return Operator.ChinaUnicom;
    if (TELCOM.contains(code)) return Operator.ChinaTelcom;
    // Also reached with no SIM or an empty code, since none of the lists holds such a value.
    return Operator.Unknown;
  }
}
