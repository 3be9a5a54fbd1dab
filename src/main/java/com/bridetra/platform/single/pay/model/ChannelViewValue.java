/*
 * Serializable result of ChannelBuilder: the view type and channel name it chose ("cmgb", "cmmm",
 * "mdo", "ybk" or "other"), with the props id, price and goods name that view shows.
 */
package com.bridetra.platform.single.pay.model;

import com.bridetra.platform.single.common.ViewType;

import java.io.Serializable;

/** The channel a payment goes through and the view that shows it. */
public class ChannelViewValue implements Serializable
{
  private ViewType viewType;
  private String channelName;
  private String propsId;
  private String price;
  /**
   * ChannelBuilder does not set it, so it is null until a caller does.
   */
  private String goodsName;
  private boolean available;

  public ViewType getViewType() { return viewType; }
  public void setViewType(ViewType viewType) { this.viewType = viewType; }
  public String getChannelName() { return channelName; }
  public void setChannelName(String channelName) { this.channelName = channelName; }
  public String getPropsId() { return propsId; }
  public void setPropsId(String propsId) { this.propsId = propsId; }
  public String getPrice() { return price; }
  public void setPrice(String price) { this.price = price; }
  public String getGoodsName() { return goodsName; }
  public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
  /** Whether the prepaid-card channel (yeepay) can pay this price. */
  public boolean isAvailable() { return available; }
  /**
   * ChannelBuilder.build(price) sets it true only for whole-yuan prices: "10.00" strips to scale 0
   * and passes, "9.50" strips to 9.5 with scale 1 and fails.
   */
  public void setAvailable(boolean available) { this.available = available; }
}
