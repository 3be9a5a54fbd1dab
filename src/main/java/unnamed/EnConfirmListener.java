package unnamed;

import android.content.DialogInterface;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.umeng.UMengHelper;

class EnConfirmListener implements DialogInterface.OnClickListener {

    final ExitPrompt owner;

    EnConfirmListener(ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reported before finishing, because System.exit below would leave no later chance.
        UMengHelper.onKillProcess(this.owner.activity);
        this.owner.activity.finish();
        // Kill the process as well unless the "QUIT" config flag is turned off
        if (PluginConfig.getDB("QUIT", true)) {
            System.exit(0);
        }
    }
}
