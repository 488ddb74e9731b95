/*
 * Builds and shows an AlertDialog in one call. The title, the message and each button are added
 * only when their text is present, so null or empty strings are left out rather than shown blank.
 */
package app.swipe.decoration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class DialogHelper {
    private static AccelerateInterpolator interpolatorHide = new AccelerateInterpolator();
    private static OvershootInterpolator interpolatorThrow = new OvershootInterpolator(4);

    public static void showAlert(Context context, String title, String message, String positiveButton, DialogInterface.OnClickListener positiveAction, String negativeButton, DialogInterface.OnClickListener negativeAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        if(!TextUtils.isEmpty(message)){
            builder.setMessage(message);
        }
        // A button needs both a non-empty label and a non-null listener; if either is missing,
        // that button is left off the dialog entirely.
        if(!TextUtils.isEmpty(positiveButton) && positiveAction != null){
            builder.setPositiveButton(positiveButton, positiveAction);
        }
        if(!TextUtils.isEmpty(negativeButton) && negativeAction != null){
            builder.setNegativeButton(negativeButton, negativeAction);
        }
        // show creates and displays the dialog at once, and the caller gets no reference to
        // dismiss it later.
        builder.show();
    }

}
