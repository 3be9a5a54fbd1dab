/*
 * Immutable, serializable goods a game sells, passed in the "cp_to_bridetra_data" intent extra to
 * the payment views and copied on into the intents of later steps.
 */
package com.bridetra.platform.single.item;

import java.io.Serializable;

/** The goods a game asks to pay for; price in yuan, e.g. "10.00". */
public class GamePropsInfo implements Serializable
{
  private final String propsId;
  private final String price;
  private final String title;
  private final String userdata;
  private final boolean thirdPay;

  public GamePropsInfo(String propsId, String price, String title, String userdata, boolean thirdPay)
  {
    this.propsId = propsId;
    this.price = price;
    this.title = title;
    this.userdata = userdata;
    this.thirdPay = thirdPay;
  }

  public String getPropsId() { return propsId; }
  public String getPrice() { return price; }
  public String getTitle() { return title; }
  public String getUserdata() { return userdata; }
  public boolean getThirdPay() { return thirdPay; }
}
