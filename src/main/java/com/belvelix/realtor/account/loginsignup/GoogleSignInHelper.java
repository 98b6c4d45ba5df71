/*
 * Sets up Google Sign-In. The constructor builds sign-in options that ask for an ID token for a
 * fixed client ID plus the user's email, then creates a client bound to the given Context. Callers
 * fetch that client to start sign-in and call signOut to end the session.
 */
package com.belvelix.realtor.account.loginsignup;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleSignInHelper {

    private final String mGoogleClientId;
    private final GoogleSignInOptions mGoogleSignInOptions;
    private final GoogleSignInClient mGoogleSignInClient;

    public GoogleSignInHelper(Context context) {
        mGoogleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
        // Must run after mGoogleClientId is assigned, because getGoogleClientId() reads that
        // field; swapping the two statements would pass null to requestIdToken.
        mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getGoogleClientId())
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(context, mGoogleSignInOptions);
    }

    public String getGoogleClientId() {
        return mGoogleClientId;
    }

    public GoogleSignInClient getGoogleSignInClient(){
        return mGoogleSignInClient;
    }

    public void signOut() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
    }
}
