/*
 * Toasts the result of a nickname submission, showing the string form of the enum constant it
 * receives.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class NicknameSubmitListener implements IMyCloud.OnSubmitListener {

    final MainActivity activity;

    public NicknameSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(IMyCloud.SUBMIT_RESULT result) {
        CommonUtil.Toast("Submit HLCloud nickname result : " + result.toString());
    }
}
