package unnamed;

import com.h.a.z.u.Facade;

public class BillingTask implements Facade.ICompleteListener {

	final Facade facade;
	final int billingType;
	final int itemId;
	final String payload;

	public BillingTask(Facade facade, int billingType, int itemId, String payload) {
		this.facade = facade;
		this.billingType = billingType;
		this.itemId = itemId;
		this.payload = payload;
	}

	@Override
	public void success() {
		facade.doBilling(billingType, itemId, payload);
	}

}
