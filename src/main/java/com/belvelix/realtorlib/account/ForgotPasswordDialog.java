/*
 * Full-screen dialog that takes an email and sends a password reset request through the command
 * API gateway, plus links that replace this dialog with the sign-in or register dialog. All views
 * and listeners are wired in the constructor. onCreate and onStop forward to a dialog lifecycle
 * handler whose request controller brackets the reset request. The send button is disabled while a
 * request is in flight and re-enabled after a failure. On success, an alert is shown whose button
 * dismisses this dialog.
 */
package com.belvelix.realtorlib.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.tracking.DialogPageName;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.BasicActionBar;

public class ForgotPasswordDialog extends Dialog implements DialogPageName.Setter {

    /**
     * Returns the dialog itself so the anonymous listeners can reach its fields.
     */
    ForgotPasswordDialog _this() {
        return this;
    }

    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    /**
     * Created during field initialization so it already exists when the constructor hands it to
     * the action bar.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    boolean isAgent;
    DialogPageName dialogPageName;

    public ForgotPasswordDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        setContentView(R.layout.forgot_password_dialog);

        // Built from the activity visible when the dialog is constructed; its page name is passed
        // as caller to the sign-in and register dialogs opened below.
        dialogPageName = new DialogPageName(ActivityLifecycleHandler.getVisibleActivity());

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.new_password);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        final EditText emailField = (EditText) findViewById(R.id.email_edit_text);
        final View sendButton = findViewById(R.id.send_button);
        ViewEnabler.enableWhenAllHaveText(sendButton, emailField);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailField.getText().toString();
                // An invalid address shows an alert and sends nothing; the button stays enabled.
                if (!Strings.isEmailAddress(email)) {
                    Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_not_valid,
                            new EmptyOnClickListener());
                } else {
                    // Disabled before the request so repeated taps cannot send several resets;
                    // only the failure path turns it back on.
                    sendButton.setEnabled(false);

                    try {
                        // The request is made under this dialog's request controller; finally
                        // keeps endControl paired with beginControl if makeRequest throws.
                        RequestController.beginControl(_this().lifecycleHandler.getRequestController());
                        _this().apiGateway.makeRequest(new ResetPasswordRequestBuilder(email),
                                new ResponseCallbacks() {

                                    @Override
                                    public void onSuccess(ApiResponse responseObject) throws Exception {
                                        Dialogs.showModalAlert(ForgotPasswordDialog.this.getContext(),
                                                R.string.password_reset_email_sent,
                                                R.string.password_reset_success_message, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface paramDialogInterface,
                                                            int paramInt) {
                                                        // dismiss closes the enclosing reset dialog once the
                                                        // user acknowledges the alert.
                                                        dismiss();
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onFailure(ApiResponse response) {
                                        // When showApiResponseErrorAlert returns true, the
                                        // fallback alert is skipped and only the button is
                                        // re-enabled.
                                        if (!ViewUtil.showApiResponseErrorAlert(ForgotPasswordDialog.this.getContext(),
                                                response, false)) {
                                            int title = R.string.password_reset_error;
                                            int message = R.string.password_reset_error_message;

                                            // an unknown user gets the same answer as a successful reset
                                            if (response.containErrorMessage("NoSuchUser")) {
                                                title = R.string.password_reset_email_sent;
                                                message = R.string.password_reset_success_message;
                                            }

                                            Dialogs.showModalAlert(ForgotPasswordDialog.this.getContext(), title,
                                                    message, new EmptyOnClickListener());
                                        }

                                        // Runs for every failure so the user can try again.
                                        sendButton.setEnabled(true);
                                    }
                                });
                    } finally {
                        RequestController.endControl();
                    }
                }
            }
        });

        View signInButton = findViewById(R.id.sign_in_link);
        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The replacement dialog is shown first and this one is dismissed afterwards on a
                // posted task.
                SignInDialog signInDialog = new SignInDialog(_this().getContext());
                Dialogs.registerDialog(signInDialog);
                signInDialog.setCallerPageName(dialogPageName.getEdwPageName());
                signInDialog.show();
                dismissWithoutVisibleFlashing();
            }

        });

        View registerButton = findViewById(R.id.register_link);
        registerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RegisterDialog joinDialog = new RegisterDialog(_this().getContext());
                Dialogs.registerDialog(joinDialog);
                joinDialog.setCallerPageName(dialogPageName.getEdwPageName());
                joinDialog.show();
                dismissWithoutVisibleFlashing();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards to the lifecycle handler after the base dialog has been created.
        lifecycleHandler.onCreate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    @Override
    public void setCallerPageName(Edw.PageName edwPageName) {
        dialogPageName.setCallerPageName(edwPageName);
    }

    /**
     * Workaround for flashing dialog after navigation.
     */
    void dismissWithoutVisibleFlashing() {
        // Posting the dismiss to the main looper defers it until the current click handling
        // returns, so the new dialog is already showing when this one goes away.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ForgotPasswordDialog.this.dismiss();
            }
        });
    }

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean isAgent) {
        this.isAgent = isAgent;
    }

}
