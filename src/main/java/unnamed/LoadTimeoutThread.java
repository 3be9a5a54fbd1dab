package unnamed;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.more.MoreGameWeb;
import com.h.a.z.u.more.MoreGameWebClient;

/**
 * Sleeps for the load timeout, then reports a timeout only if the client still flags one.
 */
public class LoadTimeoutThread extends Thread {

    final MoreGameWebClient client;

    public LoadTimeoutThread(MoreGameWebClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            // An interrupt only logs and cuts the wait short; the timeout check below still runs.
            Thread.sleep(PluginConfig.LOAD_TIME_OUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (this.client.isTimeOut) {
            // The static handler runs before the instance callback on the same outer web object.
            MoreGameWeb.handleTimeout(this.client.web);
            this.client.web.onTimeout();
        }
    }
}
