/*
 * Toasts the outcome of a feedback data request, showing the error text on failure or the returned
 * data on success.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class FeedBackDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public FeedBackDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("Get FeedBack failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("Get FeedBack success, data : " + data);
    }
}
