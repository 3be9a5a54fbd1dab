/*
 * Toasts a free-coin result only when the count is positive; a count of zero or below produces no
 * output.
 */
package unnamed;

import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class FreeCoinsPositiveToastListener implements IFreeResultListener {

    final MainActivity activity;

    public FreeCoinsPositiveToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int count) {
        if (count > 0) {
            CommonUtil.Toast("Get Free Coins : " + count, true);
        }
    }
}
