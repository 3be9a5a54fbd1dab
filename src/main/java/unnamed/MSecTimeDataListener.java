/*
 * Toasts the outcome of a millisecond-time request, showing either its error text or the returned
 * value.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class MSecTimeDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public MSecTimeDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("Get MSecTime failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("Get MSecTime success : " + data);
    }
}
