/*
 * Serializable record of one payment order with public fields and setters. The constructor sets
 * the id to the package name, a hyphen and System.nanoTime(), e.g. "pkg-123456789", which
 * setOrderId can replace.
 */
package com.bridetra.platform.single.order;

import android.content.Context;

import java.io.Serializable;

public class PayOrder implements Serializable
{
  public String orderId;
  public String propsId;
  public String title;
  public String productName;
  public String price;
  public String originalPrice;
  public String payChannel;
  public String payType;
  public String userData;
  public String discountTag;
  /**
   * Never set in this class, so it stays 0 unless a caller assigns the field.
   */
  public long createTime;

  public PayOrder(Context context)
  {
    this.orderId = context.getPackageName() + "-" + System.nanoTime();
  }

  public String getPrice() { return price; }
  public void setPrice(String price) { this.price = price; }
  public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; }
  public void setTitle(String title) { this.title = title; }
  public void setPropsId(String propsId) { this.propsId = propsId; }
  public void setPayType(String payType) { this.payType = payType; }
  public void setPayChannel(String payChannel) { this.payChannel = payChannel; }
  public void setOrderId(String orderId) { this.orderId = orderId; }
}
