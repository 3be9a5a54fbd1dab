/*
 * When the Facade reports completion, asks IvyCloud.verifyMail to check the stored mail id and
 * report through the stored verification listener.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.IvyCloud;

public class MailVerifyTask implements Facade.ICompleteListener {
	
	final IvyCloud cloud;
	final int mailId;
	final OnVerifiedListener listener;
	public MailVerifyTask(IvyCloud cloud,int mailId,OnVerifiedListener listener){
		this.cloud = cloud;
		this.mailId = mailId;
		this.listener = listener;
	}

	@Override
	public void success() {
		cloud.verifyMail(mailId, listener);
	}

}
