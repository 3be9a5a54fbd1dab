/*
 * Dialog click handler that confirms the pending JavaScript result on every click; the button
 * index is not checked, so any button wired to it confirms.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.h.a.z.u.more.MoreGameChromeClient;

public class JsConfirmClickListener implements DialogInterface.OnClickListener {

    final MoreGameChromeClient owner;

    final JsResult result;

    public JsConfirmClickListener(MoreGameChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
