/*
 * A timer task that prints a fixed liveness line on each run; how often it runs depends on the
 * Timer schedule it is given.
 */
package unnamed;

import com.h.a.z.u.ss.KeepAliveService;
import com.h.a.z.u.u.PluginUtils;

import java.util.TimerTask;

public class AliveTimerTask extends TimerTask {

    final KeepAliveService service;

    public AliveTimerTask(KeepAliveService service) {
        this.service = service;
    }

    @Override
    public void run() {
        PluginUtils.println("alive!");
    }
}
