/*
 * Receives anonymous sign-in failures from HomeActivity.onStart and takes no action.
 */
package app.main;

import com.google.android.gms.tasks.OnFailureListener;

public class AuthFailureListener implements OnFailureListener {

    public AuthFailureListener(HomeActivity instance) {
    }

    @Override
    public void onFailure(Exception e) {

    }
}
