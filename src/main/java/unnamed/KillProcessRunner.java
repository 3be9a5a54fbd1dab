/*
 * Reports the process kill through the UMeng helper using the adaptor's context, then ends the
 * process with status 0.
 */
package unnamed;

import com.h.a.z.u.f.cm.PaymentAdaptor;
import com.h.a.z.u.umeng.UMengHelper;

public class KillProcessRunner implements Runnable {

    final PaymentAdaptor adaptor;

    public KillProcessRunner(PaymentAdaptor adaptor) {

        this.adaptor = adaptor;
    }

    @Override
    public void run() {
        // This call has to come before the exit, because no statement after System.exit runs.
        UMengHelper.onKillProcess(PaymentAdaptor.getContext(adaptor));
        System.exit(0);
    }
}
