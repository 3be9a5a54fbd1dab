package com.bridetra.platform.single.pay.model;

import com.bridetra.platform.single.order.PayOrder;

/** An order with the channel it is paid through. */
public class OrderData
{
  /**
   * Both fields stay null until set.
   */
  private PayOrder order;
  private ChannelViewValue channel;

  public PayOrder getOrder() { return order; }
  public void setOrder(PayOrder order) { this.order = order; }
  public ChannelViewValue getChannel() { return channel; }
  public void setChannel(ChannelViewValue channel) { this.channel = channel; }
}
