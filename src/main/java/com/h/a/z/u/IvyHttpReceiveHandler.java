package com.h.a.z.u;

import com.h.a.z.u.u.HttpHelper;

/**
 * Hands the reply text to the listener; a network failure reaches it as "10002".
 */
public class IvyHttpReceiveHandler implements HttpHelper.IReceiveListener {
	final IMyCloud.OnDataLoadedListener listener;

	public IvyHttpReceiveHandler(IMyCloud.OnDataLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(String err) {
		// The error text is dropped; every network failure reaches the listener as this same code.
		if (listener != null)
			listener.onFailure("10002");
	}

	@Override
	public void onSuccess(byte[] result) throws Exception {
		// A null reply reaches the listener as an empty string; any other reply is decoded as
		// UTF-8 and trimmed.
		if (listener != null)
			listener.onSuccess(result == null ? "" : new String(result, "UTF-8").trim());
	}
}
