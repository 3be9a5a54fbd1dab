package unnamed;

import com.h.a.z.u.Facade4Unity;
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
		// The args are joined with commas, as the payment listener does for Unity.
		UnityMassager.Send("OnInterstitialClick", Facade4Unity.joinArgs(args));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdFailed(java.lang.Object[])
	 */
	@Override
	public void onAdFailed(Object... args) {
		// Same joined args as the click event.
		UnityMassager.Send("OnInterstitialFailed", Facade4Unity.joinArgs(args));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdHide(java.lang.Object[])
	 */
	@Override
	public void onAdHide(Object... args) {
		UnityMassager.Send("OnInterstitialHide", Facade4Unity.joinArgs(args));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.ad.IAdListener#onAdShow(java.lang.Object[])
	 */
	@Override
	public void onAdShow(Object... args) {
		UnityMassager.Send("OnInterstitialShow", Facade4Unity.joinArgs(args));
	}
}
