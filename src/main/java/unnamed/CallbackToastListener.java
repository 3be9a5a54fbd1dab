/*
 * Shows each string the facade passes to this callback as a toast, prefixed with a fixed label.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class CallbackToastListener implements Facade.ICallbackListener {

    final MainActivity activity;

    public CallbackToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String str) {
        CommonUtil.Toast("Activity Call back : " + str);
    }
}
