/*
 * Toasts a successful millisecond value from the cloud; failures are dropped with no toast or log.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class MillisecondDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public MillisecondDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("HLCloud millisecond : " + data);
    }
}
