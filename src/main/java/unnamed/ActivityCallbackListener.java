/*
 * Relays each activity callback message string unchanged to Unity as ActivityCallback;
 * FacadeInitTask creates it when it builds the Facade.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.UnityMassager;

class ActivityCallbackListener implements Facade.ICallbackListener {
	final FacadeInitTask owner;

	ActivityCallbackListener(FacadeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String msg) {
		UnityMassager.Send("ActivityCallback", msg);
	}
}
