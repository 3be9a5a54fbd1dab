/*
 * Sends the count from each free-gold result to Unity as a decimal string under
 * GetFreeGoldSuccess, for example 50 becomes "50".
 */
package unnamed;

import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.UnityMassager;

public final class FreeGoldResultListener implements IFreeResultListener {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.h.a.z.u.free.IFreeResultListener#onResult(int)
	 */
	@Override
	public void onResult(int count) {
		UnityMassager.Send("GetFreeGoldSuccess", count + "");
	}
}
