/*
 * Handler for the exit dialog's Yes button: it finishes the HomeActivity it was built with,
 * whatever button index arrives.
 */
package app.main;

import android.content.DialogInterface;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final HomeActivity home;

    public ExitConfirmListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.finish();
    }
}
