/*
 * A countdown used only as a delay: ticks do nothing, and on finish it runs the facade's deferred
 * initialization with the activity, listeners and flag captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import com.h.a.z.u.Facade;

public class DelayedCallbackTimer extends CountDownTimer {

    final Facade facade;

    final Activity activity;

    final Facade.ICallbackListener callbackListener;

    final Facade.ICompleteListener completeListener;

    final boolean flag;

    public DelayedCallbackTimer(Facade facade, long millisInFuture, long countDownInterval, Activity activity, Facade.ICallbackListener callbackListener, Facade.ICompleteListener completeListener, boolean flag) {
        super(millisInFuture, countDownInterval);
        this.facade = facade;
        this.activity = activity;
        this.callbackListener = callbackListener;
        this.completeListener = completeListener;
        this.flag = flag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The facade's timer reference is cleared before the init call, so the facade no longer
        // sees a pending timer while initialization runs.
        Facade.setCountDownTimer(facade, null);
        Facade.initAfterDelay(facade, activity, callbackListener, completeListener, flag);
    }
}
