/*
 * Reports each ad event for one ShowAdTask to Unity as the mode, a colon and the position, so mode
 * 1 at position 2 gives "1:2". The event's own args are not sent.
 */
package unnamed;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.u.UnityMassager;

/**
 * 广告 Event
 * @see IAdListener
 * 
 */
class ShowAdListener implements IAdListener {
	/**
	 * The task supplies mode and pos for every message.
	 */
	final ShowAdTask request;

	ShowAdListener(ShowAdTask request) {
		this.request = request;
	}

	@Override
	public void onAdShow(Object... args) {
		UnityMassager.Send("AdOnShow", request.mode + ":" + request.pos);
	}

	@Override
	public void onAdHide(Object... args) {
		UnityMassager.Send("AdOnHide", request.mode + ":" + request.pos);
	}

	@Override
	public void onAdFailed(Object... args) {
		UnityMassager.Send("AdOnFailed", request.mode + ":" + request.pos);
	}

	@Override
	public void onAdClick(Object... args) {
		UnityMassager.Send("AdOnClick", request.mode + ":" + request.pos);
	}
}
