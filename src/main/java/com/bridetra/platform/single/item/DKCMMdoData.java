package com.bridetra.platform.single.item;

import java.io.Serializable;

/** Carrier data of the China Mobile SMS (mdo) channel: the game's pay code there. */
public class DKCMMdoData implements Serializable
{
  public final String payCode;

  /**
   * A null or blank payCode makes ChannelBuilder pass this channel over.
   */
  public DKCMMdoData(String payCode) { this.payCode = payCode; }
}
