package unnamed;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.u.UnityMassager;

/**
 * 广告 Event
 * @see com.h.a.z.u.ad.IAdListener
 * 
 */
public final class InterstitialAdListener implements IAdListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdClick(java.lang.Object[])
	 */
	@Override
	public void onAdClick(Object... args) {
		// args.toString() yields the array's identity string, not its contents, so Unity gets only
		// the event name as usable data.
		UnityMassager.Send("OnInterstitialClick", args.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdFailed(java.lang.Object[])
	 */
	@Override
	public void onAdFailed(Object... args) {
		// Same array identity string as the click event; the elements of args are not forwarded.
		UnityMassager.Send("OnInterstitialFailed", args.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdHide(java.lang.Object[])
	 */
	@Override
	public void onAdHide(Object... args) {
		UnityMassager.Send("OnInterstitialHide", args.toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdShow(java.lang.Object[])
	 */
	@Override
	public void onAdShow(Object... args) {
		UnityMassager.Send("OnInterstitialShow", args.toString());
	}
}
