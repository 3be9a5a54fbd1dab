/*
 * Completion hook that signs in to the cloud with the stored tag once the facade reports success,
 * passing the stored listener to receive the result.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class SignInTask implements Facade.ICompleteListener {

	final IvyCloud cloud;
	final String tag;
	final IMyCloud.OnDataLoadedListener listener;

	public SignInTask(IvyCloud cloud, String tag, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
	public void success() {
		this.cloud.signInCloud(this.tag, this.listener);
	}

}
