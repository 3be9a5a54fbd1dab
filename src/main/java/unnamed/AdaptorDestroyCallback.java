/*
 * Bridges a facade callback to a payment adaptor: each time callback fires, the held adaptor's
 * onDestroy runs, and the message text is ignored.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.game.sdk.cloud.core.payment.AbsPaymentAdaptor;

/**
 * 支付Adaptor销毁回调
 *
 */
public class AdaptorDestroyCallback implements Facade.ICallbackListener {

	final AbsPaymentAdaptor adaptor;
	
	public AdaptorDestroyCallback(AbsPaymentAdaptor adaptor) {
		this.adaptor = adaptor;
	}
	
	@Override
	public void callback(String msg) {
		adaptor.onDestroy();
	}

}
