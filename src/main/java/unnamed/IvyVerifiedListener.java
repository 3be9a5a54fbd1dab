/*
 * Sends the verification outcome to Unity as OnIvyVerified, with "1" for adult and "0" otherwise.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyVerifiedListener implements IMyCloud.OnVerifiedListener {
	@Override
	public void onVerified(boolean adult) {
		UnityMassager.Send("OnIvyVerified", adult ? "1" : "0");
	}
}
