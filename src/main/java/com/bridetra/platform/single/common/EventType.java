/*
 * Events that travel with a channel request and its answer, such as a switch between the SMS and
 * other routes.
 */
package com.bridetra.platform.single.common;

public enum EventType
{
  ET_GOCMGBView, ET_GOCMMMView, ET_GOAlipayView, ET_GOTencentMMView, ET_ConfirmSendSMS,
  ET_GOWoShopView, ET_GOWoReaderView, ET_CM_YBK_VIEW, ET_TransverseToOther, ET_TransverseToSMS
}
