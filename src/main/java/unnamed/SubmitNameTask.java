/*
 * Defers a name submission until success is called, then passes the name and the submit listener
 * to the cloud's submitName.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SubmitNameTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String name;
	final IMyCloud.OnSubmitListener listener;
	
	public SubmitNameTask(IvyCloud cloud, String name, IMyCloud.OnSubmitListener listener) {
		this.cloud = cloud;
		this.name = name;
		this.listener = listener;
	}
	
	@Override
	public void success() {
		cloud.submitName(name, listener);
	}

}
