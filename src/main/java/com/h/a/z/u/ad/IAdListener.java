/*
 * Callbacks for an ad's show, hide, failure and click, each with untyped arguments.
 */
package com.h.a.z.u.ad;

/**
 * Ad events.
 */
public interface IAdListener {
	void onAdShow(Object... args);

	void onAdHide(Object... args);

	void onAdFailed(Object... args);

	void onAdClick(Object... args);
}
