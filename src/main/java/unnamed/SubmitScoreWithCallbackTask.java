/*
 * Defers a score submission until success is called, then forwards the name, score, extra text and
 * submit listener to the four-argument submitScore.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SubmitScoreWithCallbackTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String name;
	final long score;
	final String extra;
	final IMyCloud.OnSubmitListener listener;
	
	public SubmitScoreWithCallbackTask(IvyCloud cloud, String name, long score, String extra, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.name = name;
		this.score = score;
		this.extra = extra;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.submitScore(name, score, extra, listener);
	}

}
