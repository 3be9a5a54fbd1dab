/*
 * Passes a verification result straight to native code through JNIApi.hasNewMail.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.game.sdk.cloud.core.JNIApi;

public final class HasNewMailCallback implements IMyCloud.OnVerifiedListener {

	@Override
	public void onVerified(boolean verified) {
		JNIApi.hasNewMail(verified);
	}
}
