/*
 * Holds one billing request and sends it through the facade once success is called, passing the
 * item id, count and payload unchanged.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class BillingTask implements Facade.ICompleteListener {

	final Facade facade;
	final int itemId;
	final int count;
	final String payload;

	public BillingTask(Facade facade, int itemId, int count, String payload) {
		this.facade = facade;
		this.itemId = itemId;
		this.count = count;
		this.payload = payload;
	}

	@Override
	public void success() {
		facade.doBilling(itemId, count, payload);
	}

}
