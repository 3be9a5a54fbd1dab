/*
 * Answers ad lifecycle events (click, failure, hide, show) with a fixed toast for each event; the
 * varargs passed in are ignored, so every event of one kind shows the same message.
 */
package unnamed;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class AdToastListener implements IAdListener {

    final MainActivity activity;

    public AdToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick(Object... args) {
        CommonUtil.Toast("On Ad click!", false);
    }

    @Override
    public void onAdFailed(Object... args) {
        CommonUtil.Toast("On Ad failed!", false);
    }

    @Override
    public void onAdHide(Object... args) {
        CommonUtil.Toast("On Ad closed!", false);
    }

    @Override
    public void onAdShow(Object... args) {
        CommonUtil.Toast("On Ad show!", false);
    }
}
