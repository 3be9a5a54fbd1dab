/*
 * Holds one purchase request (item id, count, payload) for later execution. When run, it records a
 * DO_BILLING event with the item id as its label and a value of 0, logs the payment adaptor type,
 * then hands the request to that adaptor.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.PluginUtils;

public class BillingRunnable implements Runnable {

    final Facade facade;

    final int itemId;

    final int count;

    final String payload;

    public BillingRunnable(Facade facade, int itemId, int count, String payload) {
        this.facade = facade;
        this.itemId = itemId;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public void run() {
        facade.trackEvent("DO_BILLING", "" + itemId, 0L);
        PluginUtils.println("PaymentAdaptor : " + Facade.getPaymentAdaptor(facade).getType() + ", dobilling : " + itemId);
        Facade.getPaymentAdaptor(facade).doBilling(itemId, count, payload);
    }
}
