/*
 * Sends an empty-string callback to the owner's listener when the dialog is cancelled rather than
 * answered by a button.
 */
package unnamed;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final ExitPrompt owner;

    CancelListener(ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null listener makes cancellation silent.
        if (this.owner.listener != null) {
            this.owner.listener.callback("");
        }
    }

}
