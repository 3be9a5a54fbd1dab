/*
 * Handles the reply to a push request. Either outcome first clears the shared isRequesting flag.
 * On success it stores the inflated payload as ORIGIN_JSON, clears the pending state, reports
 * success and saves the config store; on failure it logs the error and reports failure.
 */
package unnamed;

import android.content.Context;

import com.h.a.z.u.PushController;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.HttpHelper;

public class PushReceiveListener implements HttpHelper.IReceiveListener {

    final PushController service;

    final Context context;

    public PushReceiveListener(PushController controller, Context context) {
        this.service = controller;
        this.context = context;
    }

    @Override
    public void onFailure(String err) {
        PushController.isRequesting = false;

        PushController.log("Get push failure! " + err);
        PushController.handlePushResult(service, context, false);
    }

    @Override
    public void onSuccess(byte[] data) throws Exception {
        PushController.isRequesting = false;
        // A body of three bytes or fewer is treated as empty and only logged, and the code still
        // goes on to clear pending and report success.
        if (data != null && data.length > 3) {
            PluginConfig.putDB("ORIGIN_JSON", new String(CommonUtil.unZipInflate(data)).trim());
        } else {
            PushController.log("well, i get empty push data from server " + PluginConfig.CONF_PUSH_URL);
        }

        PushController.setPending(service, false);
        PushController.handlePushResult(service, context, true);
        PluginConfig.saveDB();
    }
}
