/*
 * Pass-through data listener: success text reaches the wrapped listener unchanged, while any
 * failure is reported as the fixed code 10004. Both callbacks do nothing when the wrapped listener
 * is null.
 */
package unnamed;

import com.h.a.z.u.IMyCloud;
import com.h.a.z.u.IvyCloud;

public class FallbackDataListener implements IMyCloud.OnDataLoadedListener {
    final IvyCloud cloud;
    final IMyCloud.OnDataLoadedListener listener;

    public FallbackDataListener(IvyCloud cloud, IMyCloud.OnDataLoadedListener listener) {
        this.cloud = cloud;
        this.listener = listener;
    }

    @Override
    public void onFailure(String s) {
        if (this.listener != null) {
            this.listener.onFailure("10004");
        }
    }

    @Override
    public void onSuccess(String s) {
        if (this.listener != null) {
            this.listener.onSuccess(s);
        }
    }
}
