/*
 * Toasts the outcome of a notice request, showing the error text or the raw returned data.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class NoticeDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public NoticeDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("Get Notice failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("Get Notice success, data : " + data);
    }
}
