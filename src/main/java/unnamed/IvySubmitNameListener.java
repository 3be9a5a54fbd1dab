/*
 * Reports a name submission result to Unity. SUCCESS goes out as OnIvySubmitNameSuccess and every
 * other result as OnIvySubmitNameFailure, each carrying the result's type as a string.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvySubmitNameListener implements IMyCloud.OnSubmitListener {
	@Override
	public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
            UnityMassager.Send("OnIvySubmitNameSuccess", "" + result.getType());
        } else {
            UnityMassager.Send("OnIvySubmitNameFailure", "" + result.getType());
        }
	}
}
