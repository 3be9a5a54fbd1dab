/*
 * Reports a score submission result to Unity. SUCCESS goes out as OnIvySubmitScoreSuccess and
 * every other result as OnIvySubmitScoreFailure, each carrying the result's type as a string.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvySubmitScoreListener implements IMyCloud.OnSubmitListener {
	@Override
	public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
            UnityMassager.Send("OnIvySubmitScoreSuccess", "" + result.getType());
        } else {
            UnityMassager.Send("OnIvySubmitScoreFailure", "" + result.getType());
        }
	}
}
