package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.h.a.z.u.more.MoreGameWeb$2;

/**
 * Dialog button listener that confirms the pending JavaScript result whichever button was pressed.
 */
public class JsConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    final MoreGameWeb$2 owner;

    final JsResult result;

    public JsConfirmClickListener(MoreGameWeb$2 owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The JsResult must be answered, or the page's script stays blocked waiting for it.
        result.confirm();
    }
}
