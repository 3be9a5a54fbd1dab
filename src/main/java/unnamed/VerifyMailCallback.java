/*
 * Passes a mail verification result straight to native code through JNIApi.onVerifyMail.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.game.sdk.cloud.core.JNIApi;

public final class VerifyMailCallback implements IMyCloud.OnVerifiedListener {

	@Override
	public void onVerified(boolean verified) {
		JNIApi.onVerifyMail(verified);
	}
}
