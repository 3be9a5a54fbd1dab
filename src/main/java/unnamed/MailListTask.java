/*
 * Defers a mail-list request: when the Facade reports completion it calls IvyCloud.requestMail
 * with the stored start, end and listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.IvyCloud;

public class MailListTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final int start,end;
	final OnDataLoadedListener listener;

	public MailListTask(IvyCloud cloud,int start,int end,
			OnDataLoadedListener listener){
		this.cloud = cloud;
		this.start = start;
		this.end = end;
		this.listener = listener;
	}
	
	@Override
	public void success()
	{
		cloud.requestMail(start, end, listener);
	}

}
