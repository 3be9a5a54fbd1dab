/*
 * Completion callback that, once the Facade signals success, passes the stored feedback fields and
 * listener to IvyCloud.feedbackCloud. The fields are captured at construction so the call can wait
 * until that point.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.CONTACT_TYPE;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;

public class FeedbackSubmitTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final CONTACT_TYPE type;
	final String contact;
	final String data;
	final OnDataLoadedListener listener;

	public FeedbackSubmitTask(IvyCloud cloud,CONTACT_TYPE type,
			String contact,String data,
			OnDataLoadedListener listener){
		this.cloud = cloud;
		this.type = type;
		this.contact = contact;
		this.data = data;
		this.listener = listener;
	}
	@Override
	public void success() {
		cloud.feedbackCloud(type, contact, data, listener);
	}

}
