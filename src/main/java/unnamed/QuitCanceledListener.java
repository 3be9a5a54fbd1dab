/*
 * Tells Unity that the quit was canceled by sending OnQuitCanceled with an empty payload; the
 * callback's own message is not passed on.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.UnityMassager;

public final class QuitCanceledListener implements Facade.ICallbackListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.Facade.ICallbackListener#callback(java.lang.String)
	 */
	@Override
	public void callback(String msg) {
		UnityMassager.Send("OnQuitCanceled", "");
	}
}
