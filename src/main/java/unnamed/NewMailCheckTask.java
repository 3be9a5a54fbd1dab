/*
 * Waits until the Facade completes, then calls IvyCloud.requestHasNewMail so the stored listener
 * learns whether new mail exists.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;

public class NewMailCheckTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final OnVerifiedListener listener;

	public NewMailCheckTask(IvyCloud cloud,OnVerifiedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}
	@Override
	public void success() {
		cloud.requestHasNewMail(listener);
	}
}
