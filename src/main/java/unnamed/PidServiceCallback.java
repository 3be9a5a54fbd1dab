/*
 * A facade callback that ignores its string and starts ProcessWatchService with the current
 * process id under the extra "pid", so the service receives the id of the process that made the
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ss.ProcessWatchService;

public final class PidServiceCallback implements Facade.ICallbackListener {

    final Context context;

    public PidServiceCallback(Context context) {
        this.context = context;
    }

    @Override
    public void callback(String str) {
        this.context.startService(new Intent(this.context, ProcessWatchService.class).putExtra("pid", android.os.Process.myPid()));
    }
}
