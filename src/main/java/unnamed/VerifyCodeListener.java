/*
 * Toasts a verification result, showing the boolean as TRUE or FALSE after a fixed label.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class VerifyCodeListener implements IMyCloud.OnVerifiedListener {

    final MainActivity activity;

    public VerifyCodeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified(boolean isOK) {
        CommonUtil.Toast("Verify Code: 123456 = " + (isOK ? "TRUE" : "FALSE"));
    }
}
