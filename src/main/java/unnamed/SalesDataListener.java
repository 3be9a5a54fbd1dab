/*
 * Toasts the outcome of a sales data request, showing the error text or the raw returned data.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class SalesDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public SalesDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("Get Sales failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("Get Sales success, data : " + data);
    }
}
