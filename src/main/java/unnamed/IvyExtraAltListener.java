/*
 * Forwards extra-data load results to Unity unchanged, using the same OnIvyGetExtraSuccess and
 * OnIvyGetExtraFailure names as IvyExtraDataListener.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.UnityMassager;

public final class IvyExtraAltListener implements IMyCloud.OnDataLoadedListener {
    @Override
    public void onFailure(String s) {
        UnityMassager.Send("OnIvyGetExtraFailure", s);
    }

    @Override
    public void onSuccess(String s) {
        UnityMassager.Send("OnIvyGetExtraSuccess", s);
    }
}
