package unnamed;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.more.MoreGameWeb;
import com.h.a.z.u.more.MoreGameWeb$1;

/**
 * Sleeps for the load timeout, then reports a timeout only if the task still flags one.
 */
public class LoadTimeoutThread extends Thread {

    final MoreGameWeb$1 task;

    public LoadTimeoutThread(MoreGameWeb$1 web) {
        this.task = web;
    }

    @Override
    public void run() {
        try {
            // An interrupt only logs and cuts the wait short; the timeout check below still runs.
            Thread.sleep(PluginConfig.LOAD_TIME_OUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (this.task.isTimeOut) {
            // The static handler runs before the instance callback on the same outer web object.
            MoreGameWeb.handleTimeout(this.task.this$0);
            this.task.this$0.onTimeout();
        }
    }
}
