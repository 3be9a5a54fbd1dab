/*
 * Toasts the outcome of a cloud sign-in, showing the error text on failure or, on success, the
 * returned string as the user's UID.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class SignInDataListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public SignInDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("SignIn HLCloud failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("SignIn HLCloud success, your UID is : " + data);
    }
}
