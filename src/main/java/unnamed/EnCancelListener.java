/*
 * Handles the English prompt's CANCEL button by sending an empty-string callback, then closing the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

class EnCancelListener implements DialogInterface.OnClickListener {

    final ExitPrompt owner;

    EnCancelListener(ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.listener != null) {
            this.owner.listener.callback("");
        }
        // Dismissing does not trigger the cancel listener, so the callback fires only once.
        dialog.dismiss();
    }
}
