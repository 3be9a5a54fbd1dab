/*
 * Once a user id is obtained, submits the stored score under the stored name with an empty extra
 * and no listener. A failure is ignored.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class ScoreSubmitDefaultListener implements IMyCloud.OnDataLoadedListener {

	final IvyCloud cloud;
	final String name;
	final long score;
	
	public ScoreSubmitDefaultListener(IvyCloud cloud, String name, long score) {
		this.cloud = cloud;
		this.name = name;
		this.score = score;
	}
	
	@Override
	public void onFailure(String err) {
		
	}

	@Override
	public void onSuccess(String uid) {
		cloud.submitScore(name, score, "", null);
	}

}
