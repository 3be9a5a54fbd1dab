/*
 * Reports each payment outcome (cancel, failure, success, timeout) as a toast that starts with the
 * billing type and is followed by a fixed status text; the extra varargs are ignored.
 */
package unnamed;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class PaymentResultToastListener implements IPaymentResult {

    final MainActivity activity;

    public PaymentResultToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(int billingType, Object... args) {
        CommonUtil.Toast(billingType + " 取消支付", true);
    }

    @Override
    public void onFailure(int billingType, Object... args) {
        // Failure and success also print to standard output, and only the success line includes
        // the billing type.
        System.out.println("支付失败");
        CommonUtil.Toast(billingType + " 支付失败", true);
    }

    @Override
    public void onSuccess(int billingType, Object... args) {
        System.out.println(billingType + " 支付成功");
        CommonUtil.Toast(billingType + " 支付成功", true);
    }

    @Override
    public void onTimesOut(int billingType, Object... args) {
        CommonUtil.Toast(billingType + " 支付超时", true);
    }
}
