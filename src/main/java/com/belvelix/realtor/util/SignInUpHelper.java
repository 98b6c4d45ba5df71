/*
 * Shows a sign-in/register panel only while the user is signed out and the panel is not hidden;
 * otherwise an optional toggle view is shown in its place. init must run before update, since
 * update may look the panel up from the owner activity. The first update that shows the panel
 * wires its sign-in and register buttons to dialogs. A completed sign-in or registration calls
 * update again, so the panel hides itself.
 */
package com.belvelix.realtor.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.RegisterDialog;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.prefs.CurrentUserStore;

public class SignInUpHelper {

    private Activity owner;

    private View signInUpView;

    private View toggleView;

    @Inject
    private Provider<RegisterDialog> registerDialogProvider;

    @Inject
    private Provider<SignInDialog> signInDialogProvider;

    @Inject
    CurrentUserStore currentUserStore;

    private boolean inited;

    private boolean hidden;

    /** Init the SignInUpHelper with the owner activity and the SignInUp view */
    public void init(Activity owner, View signInUpView, View toggleView) {
        this.owner = owner;
        this.signInUpView = signInUpView;
        this.toggleView = toggleView;
        // Resetting the flag makes the next update that shows the panel attach click handlers to
        // this panel, which may be a different view than before.
        this.inited = false;
    }

    /**
     * Checks with the UserStore and shows the view if the user is not signed
     * in. Also, it hookups the event handlers for the sign in and register
     * view.
     */
    public void update() {
        if (null == signInUpView) {
            // When init was given no panel, it is looked up by id in the owner activity, so owner
            // must already be set.
            signInUpView = owner.findViewById(R.id.sign_in_or_up);
        }

        boolean signedIn = currentUserStore.isSignedIn();

        // Hidden overrides the signed-out state. Hiding the panel shows the toggle view, and
        // showing the panel hides it.
        boolean show = !signedIn && !hidden;

        if (!show) {
            signInUpView.setVisibility(View.GONE);
            if (null != toggleView) {
                toggleView.setVisibility(View.VISIBLE);
            }
        } else {
            signInUpView.setVisibility(View.VISIBLE);
            if (null != toggleView) {
                toggleView.setVisibility(View.GONE);
            }

            // Handlers are attached once per init, so repeated updates do not add listeners again.
            if (!inited) {
                inited = true;

                /** Show the sign in dialog when the sign in button is clicked */
                signInUpView.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SignInDialog signInDialog = RobustProvider.get(signInDialogProvider);
                        // A null dialog from RobustProvider is skipped, and the click then does
                        // nothing.
                        if (null != signInDialog) {
                            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {

                                @Override
                                public void onSignInFinished() {
                                    // Runs the visibility check again, which hides the panel now
                                    // that the user is signed in.
                                    update();
                                }

								@Override
								public void onSignInCancelled() {
								}

                            });
                            signInDialog.show();
                        }
                    }
                });

                /**
                 * Show the register dialog and check with the user store
                 * whenever the dialog gets dismissed.
                 */
                signInUpView.findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RegisterDialog registerdialog = RobustProvider.get(registerDialogProvider);
                        if (null != registerdialog) {
                            registerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The listener runs on any dismissal, so the panel is
                                    // refreshed only when the store reports a signed-in user.
                                    if (currentUserStore.isSignedIn()) update();
                                }
                            });
                            registerdialog.show();
                        }
                    }
                });
            }
        }
    }


    /** Explicitly hide the signinup view */
    public void setHidden(boolean isHidden) {
        // Only stores the flag. Visibility changes at the next update call.
        this.hidden = isHidden;
    }
}
