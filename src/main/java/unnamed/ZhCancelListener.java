/*
 * Handles the Chinese prompt's cancel button like the English one: an empty-string callback if a
 * listener exists, then dismissal.
 */
package unnamed;

import android.content.DialogInterface;

class ZhCancelListener implements DialogInterface.OnClickListener {

    final ExitPrompt owner;

    ZhCancelListener(ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.listener != null) {
            this.owner.listener.callback("");
        }
        dialog.dismiss();
    }
}
