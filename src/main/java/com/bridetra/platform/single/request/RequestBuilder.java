/*
 * Builds form bodies for pay server posts; APP_ID holds the package name only once
 * DKContainerActivity.onCreate has run, and is "" before that.
 */
package com.bridetra.platform.single.request;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

/** Form bodies of the pay server's requests. */
public class RequestBuilder
{
  private static final RequestBuilder instance = new RequestBuilder();

  public static RequestBuilder getInstance()
  {
    return instance;
  }

  public String buildBindingListParams()
  {
    return "appid=" + DKSingleSDKSettings.APP_ID;
  }

  public String buildRechargeCardParams(int cardType)
  {
    return "appid=" + DKSingleSDKSettings.APP_ID + "&cardtype=" + cardType;
  }
}
