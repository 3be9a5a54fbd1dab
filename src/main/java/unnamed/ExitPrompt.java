/*
 * Shows an exit-confirmation dialog on the given activity, in Chinese when the language code
 * starts with zh and in English otherwise. The button and cancel listeners read activity and
 * listener from this object. Confirming finishes the activity, while declining or cancelling sends
 * an empty string to the optional listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

import com.h.a.z.u.Facade;

public final class ExitPrompt implements Runnable {

    final Activity activity;
    final Facade.ICallbackListener listener;

    public ExitPrompt(Activity activity, Facade.ICallbackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // Lowercasing lets codes such as ZH or zh_CN match.
            if (Facade.getLangCode().toLowerCase().startsWith("zh")) {
                builder
                        .setTitle("退出")
                        .setMessage("您确认退出吗?")
                        .setPositiveButton("确定", new ZhConfirmListener(this))
                        .setNegativeButton("取消", new ZhCancelListener(this));
            } else {
                builder
                        .setTitle("EXIT")
                        .setMessage("Are you sure to exit?")
                        .setPositiveButton("YES", new EnConfirmListener(this))
                        .setNegativeButton("CANCEL", new EnCancelListener(this));
            }
            // Catches a back-press dismissal, which neither button listener would see.
            builder.setOnCancelListener(new CancelListener(this));
            builder.show();
        } catch (Exception e) {
            // Failures are only logged, and the listener is not called.
            e.printStackTrace();
        }
    }
}
