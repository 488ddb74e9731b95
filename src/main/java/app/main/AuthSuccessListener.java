/*
 * Success callback for HomeActivity's anonymous sign-in; it takes no action with the AuthResult.
 */
package app.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessListener implements OnSuccessListener<AuthResult> {

    public AuthSuccessListener(HomeActivity instance) {
    }

    @Override
    public void onSuccess(AuthResult authResult) {

    }
}
