/*
 * Turns a loaded achievements array into one JSON string and shows that string twice, as an info
 * log entry and as a toast.
 */
package unnamed;

import android.util.Log;

import com.h.a.z.u.ICloudService;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.JSONHelper;
import com.ivy.demo.MainActivity;

public class AchievementToastListener implements ICloudService.OnAchievementsLoadedListener {

    final MainActivity activity;

    public AchievementToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAchievementsLoaded(ICloudService.AchievementItem[] achievements) {
        // The array is serialized once, and the same text feeds both the log line and the toast.
        String msg = JSONHelper.toJSON(achievements);
        Log.i("[UnityMessage] : ", msg);
        CommonUtil.Toast(msg, true);
    }
}
