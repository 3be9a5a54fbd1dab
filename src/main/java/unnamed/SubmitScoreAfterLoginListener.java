/*
 * Submits a score once a preceding cloud step succeeds. The success text becomes the info
 * parameter of a submit request that carries the app id, uid, tag and score. The HTTP reply goes
 * straight to the given receive listener, while a failed preceding step is reported to the submit
 * listener as SUBMIT_RESULT.FAILURE.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public class SubmitScoreAfterLoginListener implements IMyCloud.OnDataLoadedListener {
	final IvyCloud cloud;
	final HttpHelper.IReceiveListener listener;
	final String tag;
	final long score;
	final IMyCloud.OnSubmitListener submitListener;

	public SubmitScoreAfterLoginListener(IvyCloud cloud,
			HttpHelper.IReceiveListener listener, String tag, long score,
			IMyCloud.OnSubmitListener submitListener) {
		this.cloud = cloud;
		this.listener = listener;
		this.tag = tag;
		this.score = score;
		this.submitListener = submitListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang.
	 * String)
	 */
	@Override
	public void onFailure(String msg) {
		// The failure message is dropped, and only the FAILURE result reaches the submit listener.
		if (this.submitListener != null) {
			this.submitListener
					.onResult(IMyCloud.SUBMIT_RESULT.FAILURE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.
	 * String)
	 */
	@Override
	public void onSuccess(String msg) {
		// The long score is sent as decimal text, so 1500 becomes "1500". No IvyHttpReceiveHandler
		// wraps the reply here, so handling it is left to the listener passed in.
		HttpHelper.makeRequest(true,
				PluginConfig.CLOUD_API_URL,
				this.listener,
				new String[] {"v", "1", "a", "submit", "appid",
						this.cloud.getAppID(), "uid", IvyCloud.getUid(this.cloud), "tag",
						this.tag, "score", "" + this.score, "info", msg });
	}

}
