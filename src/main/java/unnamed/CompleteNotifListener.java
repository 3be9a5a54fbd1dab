/*
 * On completion, toasts any extra data the facade holds, then registers the repeating local
 * notification under the key testNotif1 again.
 */
package unnamed;

import android.app.AlarmManager;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class CompleteNotifListener implements Facade.ICompleteListener {

    final MainActivity activity;

    public CompleteNotifListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        String xData = MainActivity.getFacade(activity).getXData();
        // Null and empty strings are both skipped, so no toast appears when there is no extra
        // data.
        if (xData != null && xData.length() > 0) {
            CommonUtil.Toast("Get extra data : " + xData);
        }
        // Cancelling the same key first means repeated success calls leave only one schedule for
        // it.
        MainActivity.getFacade(activity).cancelSchedule("testNotif1");
        // First fires after 10 seconds, then repeats every day.
        MainActivity.getFacade(activity).scheduleNotifDelay("testNotif1", 10000L, AlarmManager.INTERVAL_DAY, "自定义消息标题", "这是自定义消息内容。", "自定义消息来了");
    }
}
