/*
 * Handler for the exit dialog's No button; it does nothing, so the dialog just closes.
 */
package app.main;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(HomeActivity instance) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
