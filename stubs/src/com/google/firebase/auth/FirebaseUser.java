// Stand-in for Firebase Auth: the locally signed-in anonymous user.
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }
}
