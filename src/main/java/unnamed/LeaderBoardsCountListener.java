/*
 * Toasts the outcome of a leaderboard count request, showing the error on failure or the returned
 * string as the count on success.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class LeaderBoardsCountListener implements IMyCloud.OnDataLoadedListener {

    final MainActivity activity;

    public LeaderBoardsCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String err) {
        CommonUtil.Toast("Get LeaderBoards Count failure, Err : " + err);
    }

    @Override
    public void onSuccess(String data) {
        CommonUtil.Toast("Get LeaderBoards Count success, Count : " + data);
    }
}
