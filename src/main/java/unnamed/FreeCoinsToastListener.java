/*
 * Toasts every free-coin result, including a count of zero, in a sentence that embeds the count.
 */
package unnamed;

import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class FreeCoinsToastListener implements IFreeResultListener {

    final MainActivity activity;

    public FreeCoinsToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int count) {
        CommonUtil.Toast("You have got " + count + " free coins.", true);
    }
}
