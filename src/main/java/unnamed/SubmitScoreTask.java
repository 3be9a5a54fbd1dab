/*
 * Defers a score submission until success is called, then calls the two-argument submitScore with
 * no extra text and no listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IvyCloud;

public class SubmitScoreTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String name;
	final long score;
	
	public SubmitScoreTask(IvyCloud cloud, String name, long score) {
		this.cloud = cloud;
		this.name = name;
		this.score = score;
	}

	@Override
	public void success() {
		cloud.submitScore(name, score);
	}

}
