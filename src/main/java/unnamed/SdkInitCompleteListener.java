/*
 * When SDK init completes, sends SdkInitSuccess to Unity with the payload returned by
 * Facade4Unity.GetXData; FacadeInitTask creates it.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.Facade4Unity;
import com.h.a.z.u.u.UnityMassager;

class SdkInitCompleteListener implements Facade.ICompleteListener {
	final FacadeInitTask owner;

	SdkInitCompleteListener(FacadeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void success() {
		UnityMassager.Send("SdkInitSuccess", Facade4Unity.GetXData());
	}
}
