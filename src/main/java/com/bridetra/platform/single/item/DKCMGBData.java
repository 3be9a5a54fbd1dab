package com.bridetra.platform.single.item;

import java.io.Serializable;

/** Carrier data of the China Mobile game base (carrier view) channel: the game's pay code there. */
public class DKCMGBData implements Serializable
{
  public final String payCode;

  /**
   * A null or blank payCode makes ChannelBuilder pass this channel over.
   */
  public DKCMGBData(String payCode) { this.payCode = payCode; }
}
