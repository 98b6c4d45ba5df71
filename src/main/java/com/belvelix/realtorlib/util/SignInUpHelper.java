/*
 * Shows a sign-in/register panel when no user is signed in, and otherwise shows an alternate
 * toggle view in its place. Callers run init with the owning activity and views, then call update
 * whenever sign-in state or the hidden flag may have changed. update attaches the panel's button
 * listeners once. The dialogs those buttons open call update again when sign-in finishes, or when
 * registration is dismissed with a signed-in user.
 */
package com.belvelix.realtorlib.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.RegisterDialog;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.prefs.CurrentUserStore;

public class SignInUpHelper {

    Activity owner;
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    private View signInUpView;
    private View toggleView;
    private boolean inited;
    private boolean hidden;

    public void init(Activity owner, View signInUpView, View toggleView) {
        this.owner = owner;
        this.signInUpView = signInUpView;
        this.toggleView = toggleView;
        // Clearing inited makes the next visible update attach listeners to the newly passed
        // panel.
        inited = false;
    }

    public void update() {
        if (signInUpView == null) {
            // With no panel from init it is looked up in the owner by id, so init must run first
            // or owner is null.
            signInUpView = owner.findViewById(com.belvelix.realtorlib.R.id.sign_in_or_up);
        }
        // hidden takes effect only on the next update call, since setHidden does not refresh the
        // views.
        final boolean visible = !currentUserStore.isSignedIn() && !hidden;
        if (!visible) {
            signInUpView.setVisibility(View.GONE);
            if (toggleView != null) {
                toggleView.setVisibility(View.VISIBLE);
            }
        } else {
            signInUpView.setVisibility(View.VISIBLE);
            if (toggleView != null) {
                toggleView.setVisibility(View.GONE);
            }
            // Listeners are attached only while the panel is visible, so a panel first updated
            // while hidden gets them on its first visible update.
            if (!inited) {
                inited = true;
                signInUpView.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignInDialog signInDialog = new SignInDialog(owner);
                        signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                            @Override
                            public void onSignInFinished() {
                                update();
                            }

                            @Override
                            public void onSignInCancelled() {

                            }
                        });
                        Dialogs.registerDialog(signInDialog);
                        signInDialog.show();
                    }
                });
                signInUpView.findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterDialog registerDialog = new RegisterDialog(owner);
                        registerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Registration dismissed without a signed-in user leaves the panel
                                // as it is.
                                if (currentUserStore.isSignedIn()) {
                                    update();
                                }
                            }
                        });
                        Dialogs.registerDialog(registerDialog);
                        registerDialog.show();
                    }
                });
            }
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
