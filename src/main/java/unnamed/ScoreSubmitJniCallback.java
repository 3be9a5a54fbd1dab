/*
 * Reports a score submission to native code with the number 9. It separates SUCCESS from every
 * other result and passes the result's type as text.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.game.sdk.cloud.core.JNIApi;

public final class ScoreSubmitJniCallback implements IMyCloud.OnSubmitListener {

	@Override
	public void onResult(IMyCloud.SUBMIT_RESULT result) {
		if(result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
			JNIApi.onDataLoadedSuccess(9, "" + result.getType());
		} else {
			JNIApi.onDataLoadedFailure(9, "" + result.getType());
		}
	}

}
