/*
 * Relays each sales click callback message to Unity unchanged under the name OnIvySalesClick.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.UnityMassager;

public final class IvySalesClickListener implements Facade.ICallbackListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.Facade.ICallbackListener#callback(java.lang.String)
	 */
	@Override
	public void callback(String msg) {
		UnityMassager.Send("OnIvySalesClick", msg);
	}
}
