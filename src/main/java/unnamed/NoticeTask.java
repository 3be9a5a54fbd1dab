/*
 * Waits for the Facade to report completion, then calls IvyCloud.requestNotice with the stored
 * listener to fetch the notice.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;

public class NoticeTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final OnDataLoadedListener listener;
	
	public NoticeTask(IvyCloud cloud,OnDataLoadedListener listener){
		this.cloud = cloud;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.requestNotice(listener);
	}

}
