/*
 * Forwards both outcomes of an extra-data load to Unity, passing the JSON text through unchanged
 * as OnIvyGetExtraSuccess or OnIvyGetExtraFailure. Unity receives the same message names from
 * IvyExtraAltListener, so the handlers on the Unity side serve both.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyExtraDataListener implements IMyCloud.OnDataLoadedListener {
    /*
     * (non-Javadoc)
     * 
     * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onFailure(java.lang. String)
     */
    @Override
    public void onFailure(String json) {
        UnityMassager.Send("OnIvyGetExtraFailure", json);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.h.a.z.u.IMyCloud.OnDataLoadedListener#onSuccess(java.lang.String )
     */
    @Override
    public void onSuccess(String json) {
        UnityMassager.Send("OnIvyGetExtraSuccess", json);
    }
}
