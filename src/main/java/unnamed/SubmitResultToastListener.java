/*
 * Toasts a fixed message for a submit result: only SUCCESS counts as success, and every other
 * result value shows the failure message.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class SubmitResultToastListener implements IMyCloud.OnSubmitListener {

    final MainActivity activity;

    public SubmitResultToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(IMyCloud.SUBMIT_RESULT result) {
        if (result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
            CommonUtil.Toast("Submit success!");
        } else {
            CommonUtil.Toast("Submit failure!");
        }
    }
}
