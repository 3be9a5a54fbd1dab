/*
 * Stand-in for the carrier's billing SDK. It answers every purchase unpaid, unless a test's own
 * call to setPaid says otherwise, and keeps the codes it was asked to bill. Its exit prompt is a
 * plain dialog.
 */
package stubs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.h.a.z.u.Facade;

import java.util.ArrayList;
import java.util.List;

public class CarrierBilling {
	public interface PayListener {
		void onResult(boolean paid);
	}

	public static final List<String> orders = new ArrayList<String>();
	private static boolean paid;

	/** For tests only: the answer of the purchases that follow. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, String code, int count, PayListener listener) {
		orders.add(code + "x" + count);
		listener.onResult(paid);
	}

	/** Asks whether to exit; confirming calls the listener. */
	public static void exit(Activity activity, final Facade.ICallbackListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback("");
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
