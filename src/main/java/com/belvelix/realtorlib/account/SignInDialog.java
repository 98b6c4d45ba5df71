/*
 * Full-screen dialog that signs a user in with email and password, or, after a tap sequence on the
 * description text, requests a masquerade session through AdminService. Both paths end in
 * signInClient(memberId, json), which fetches or creates the member, records it in
 * CurrentUserStore and Connection, then notifies the OnSignInFinishedListener and dismisses. The
 * register and forgot-password links open other dialogs and dismiss this one on a later
 * main-looper pass. Failures show an alert and restore the button through enableSignIn. Each
 * network call is issued between RequestController.beginControl and endControl with the lifecycle
 * handler's controller.
 */
package com.belvelix.realtorlib.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.ACMemberService;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.ConnectionStore;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.service.AdminService;
import com.belvelix.realtorlib.tracking.DialogPageName;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.BasicActionBar;

public class SignInDialog extends Dialog implements DialogPageName.Setter {

    /**
     * onSignInCancelled fires when this dialog is cancelled, when the register dialog opened from
     * here is cancelled, and when the user chooses forgot password.
     */
    public interface OnSignInFinishedListener {
        void onSignInFinished();

        void onSignInCancelled();
    }

    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    ConnectionStore connectionStore = ConnectionStore.getInstance();
    AccountGateway accountGateway = AccountGateway.getInstance();
    AdminService adminService = AdminService.getInstance();

    RelativeLayout signInLabelSection;
    TextView signInDescriptionText;
    TextView signInHeaderText;
    Button signInButton;
    EditText emailEditText;
    EditText passwordEditText;
    View signingInProgressBar;
    /**
     * Decides the button label, which click listener is installed, and whether the password is
     * saved after a successful sign-in.
     */
    boolean inMasqueradeMode = false;

    /** Pending agent's name, shown in the sign-in description when set */
    String clientPendingAgent;


    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
    /**
     * The activity visible when this dialog object is constructed, not necessarily the context
     * passed to the constructor; it feeds page-name tracking.
     */
    private final RealtorActivity realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
    DialogPageName dialogPageName = new DialogPageName(realtorActivity);

    public SignInDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        dialogPageName.setDefaultPageName(Edw.PageName.SIGN_IN);

    }

    /**
     * Must be set before onCreate runs, because initialiseClientSignInViews reads it there; later
     * calls do not change the text already shown.
     */
    public void setClientPendingAgent(String clientPendingAgent) {
        this.clientPendingAgent = clientPendingAgent;
    }

    /**
     * May stay null; both dispatch methods check before calling it.
     */
    OnSignInFinishedListener onSignInFinishedListener;

    /**
     * Static, so the countdown is shared by every SignInDialog in the process and does not reset
     * per dialog; once it reaches 0 or below, each further tap flips the mode. Starting at 7, the
     * seventh tap turns masquerade on and the eighth turns it off.
     */
    static int tapsLeftToEnableMasqueradeButton = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.sign_in_dialog);

        lifecycleHandler.onCreate();
        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_sign_in);

        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        signInButton = (Button) findViewById(R.id.sign_in_button);
        emailEditText = (EditText) findViewById(R.id.email_edit_text);
        passwordEditText = (EditText) findViewById(R.id.password_edit_text);
        signingInProgressBar = findViewById(R.id.signing_in_progressbar);

        signInLabelSection = (RelativeLayout) findViewById(R.id.sign_in_label_layout);
        signInDescriptionText = (TextView) findViewById(R.id.sign_in_description_text);
        signInHeaderText = (TextView) findViewById(R.id.sign_in_header_text);

        // Runs after the views are looked up because it writes to them, and before the click
        // listeners are installed.
        initialiseClientSignInViews();

        View registerLink = findViewById(R.id.register_link);
        registerLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RegisterDialog dialog;
                dialog = new RegisterDialog(getContext());
                // The register dialog gets the same finished listener, so a completion there
                // reaches this dialog's caller, and its cancel is reported as a cancel of this
                // flow.
                dialog.setOnSignInFinishedListener(onSignInFinishedListener);
                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface cancelled) {
                        dispatchCancel();
                    }
                });

                dialog.setClientPendingAgent(clientPendingAgent);

                Dialogs.registerDialog(dialog);
                // Pass through the username and password so the user doesn't
                // have to re-enter them
                String email = emailEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                dialog.emailField.setText(email);
                dialog.passwordField.setText(password);
                dialog.setCallerPageName(dialogPageName.getEdwPageName());
                dialog.show();
                // The new dialog is shown first and this one is dismissed afterwards, not
                // cancelled, so no cancel is dispatched from here.
                dismissWithoutVisibleFlashing();
            }

        });

        View forgotPasswordLink = findViewById(R.id.forgot_password_link);
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordDialog dialog = new ForgotPasswordDialog(getContext());
                Dialogs.registerDialog(dialog);
                dialog.setCallerPageName(dialogPageName.getEdwPageName());
                dialog.show();
                dismissWithoutVisibleFlashing();
                // Opening forgot password counts as cancelling sign-in, so the listener hears
                // onSignInCancelled right away.
                dispatchCancel();
            }
        });
        signInButton.setOnClickListener(new SignInButtonListener());

        enableMasqueradingTrick();
    }

    void populateEditTextsData() {
        String previousEmail = currentUserStore.getLastUserEmail();
        // Prefills only when the stored last email has non-whitespace content; otherwise the field
        // is left as it is.
        if (!Strings.isEmptyOrWhiteSpace(previousEmail)) {
            emailEditText.setText(previousEmail);
        }
    }

    public void initialiseClientSignInViews() {
        signInHeaderText.setText(R.string.sign_in_title_text_for_client);
        if (Strings.isEmptyOrWhiteSpace(clientPendingAgent)) {
            signInDescriptionText.setText(R.string.sign_in_description_text_for_client);
        } else {
            signInDescriptionText.setText(getContext().getString(R.string.sign_in_description_text_for_pending_client, clientPendingAgent));
        }
        signInButton.setText(R.string.sign_in);

        // The button is enabled only while both fields contain text, so an empty password never
        // reaches the click handler.
        ViewEnabler.enableWhenAllHaveText(signInButton, emailEditText, passwordEditText);
        populateEditTextsData();
    }

    void enableMasqueradingTrick() {
        signInDescriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tapsLeftToEnableMasqueradeButton--;
                if (tapsLeftToEnableMasqueradeButton <= 0) {
                    inMasqueradeMode = !inMasqueradeMode;
                    signInButton.setText(inMasqueradeMode ? R.string.masquerade_as_user : R.string.sign_in);
                    // A fresh listener is installed on each toggle, so the button's behaviour
                    // always matches the mode shown on its label.
                    signInButton.setOnClickListener(inMasqueradeMode ? new MasqueradeAsUserButtonListener() : new SignInButtonListener());
                }
            }
        });
    }

    @Override
    public void setCallerPageName(Edw.PageName edwPageName) {
        dialogPageName.setCallerPageName(edwPageName);
    }

    @Override
    public void show() {
        Dialogs.registerDialog(this);
        super.show();
    }

    /**
     * cancel notifies the listener after the dialog's own cancel; dismiss alone does not.
     */
    @Override
    public void cancel() {
        super.cancel();
        dispatchCancel();
    }

    void dispatchFinished() {
        if (onSignInFinishedListener != null) {
            onSignInFinishedListener.onSignInFinished();
        }
    }

    void dispatchCancel() {
        if (onSignInFinishedListener != null) {
            onSignInFinishedListener.onSignInCancelled();
        }
    }

    void dismissWithoutVisibleFlashing() {
        // Dismiss later on the main looper instead of directly in the click handler.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    public void setOnSignInFinishedListener(OnSignInFinishedListener onSignInFinishedListener) {
        this.onSignInFinishedListener = onSignInFinishedListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();

    }

    private class SignInResponseListener extends ResponseCallbacks {

        public SignInResponseListener() {
        }

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            // The keyboard is hidden for both fields before the member is parsed and the dialog
            // can close.
            InputMethodManager imm = (InputMethodManager) SignInDialog.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
            signInClient(responseObject);
        }

        @Override
        public void onFailure(ApiResponse response) {
            // A specific alert is used when ViewUtil can build one from the response; otherwise a
            // generic sign-in failure alert is shown. Either way the button is restored.
            if (!ViewUtil.showApiResponseErrorAlert(SignInDialog.this.getContext(), response, false)) {
                Dialogs.showModalAlert(SignInDialog.this.getContext(), R.string.signin_failed_title, R.string.signin_failed_message,
                        new EmptyOnClickListener());
            }
            enableSignIn();
        }
    }

    private class MasqueradeAsUserButtonListener implements View.OnClickListener {

        public MasqueradeAsUserButtonListener() {
        }

        @Override
        public void onClick(View v) {
            // In this mode the email field names the target user and the password field holds the
            // admin password; unlike normal sign-in, the button stays enabled and keeps its label,
            // and only the progress bar appears.
            signingInProgressBar.setVisibility(View.VISIBLE);
            try {
                RequestController.beginControl(lifecycleHandler.getRequestController());
                final String userEmail = emailEditText.getText().toString();
                final String adminPassword = passwordEditText.getText().toString();

                adminService.masqueradeAsUser(userEmail, adminPassword, new Callbacks<String, ApiResponse>() {
                    @Override
                    public void onSuccess(String memberId) throws Exception {
                        // The masquerade path has no member JSON, so null goes to
                        // CurrentUserStore.signIn.
                        SignInDialog.this.signInClient(memberId, null);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (!ViewUtil.showApiResponseErrorAlert(SignInDialog.this.getContext(), response, false)) {
                            Dialogs.showModalAlert(SignInDialog.this.getContext(), R.string.signin_failed_title,
                                    R.string.signin_failed_message, new EmptyOnClickListener());
                        }
                        enableSignIn();
                    }
                });
            } finally {
                // Closed in finally so the controller scope ends even if issuing the request
                // throws.
                RequestController.endControl();
            }
        }
    }

    private class SignInButtonListener implements View.OnClickListener {

        public SignInButtonListener() {
        }

        @Override
        public void onClick(View v) {
            // Verify that the entries are valid
            String email = emailEditText.getText().toString();
            String password = passwordEditText.getText().toString();

            // Only the email format is checked here; the password needs only to be non-empty,
            // which ViewEnabler enforces.
            if (!Strings.isEmailAddress(email)) {
                Dialogs.showModalAlert(getContext(), R.string.signin_failed_title, R.string.email_not_valid,
                        new EmptyOnClickListener());
                return;
            }

            // The button is disabled and blanked while the progress bar shows; enableSignIn undoes
            // all three.
            signInButton.setEnabled(false);
            signInButton.setText("");
            signingInProgressBar.setVisibility(View.VISIBLE);

            try {
                RequestController.beginControl(lifecycleHandler.getRequestController());
                // The push registration id is sent with the credentials.
                String deviceToken = GCMIntentService.getRegistrationId();
                accountGateway.signIn(email, password, deviceToken, new SignInResponseListener());
            } finally {
                RequestController.endControl();
            }
        }
    }
    
    /**
     * Opens the solution center URL from resources with an ACTION_VIEW intent.
     */
    void goToSolutionCenter() {
        String url = getContext().getResources().getString(R.string.solution_center_url);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(i);
    }

    void signInClient(ApiResponse responseObject) {
        try {
            // Expects a "member" object with an "id" string in the response; if either is missing,
            // the JsonException is only logged, and the button stays disabled with the progress
            // bar visible.
            StrictJsonObject member = responseObject.getJsonObject().getJsonObject("member");
            String memberId = member.getString("id");
            signInClient(memberId, member);
        } catch (JsonException ex) {
            RealtorLog.e(SignInDialog.class.toString(), "signInClient", ex);
        }
    }

    /**
     * Resolves the member record and stores the signed-in user. On a service failure, the sign-in
     * button is restored once the alert is acknowledged, without currentUserStore.signIn() having
     * run.
     */
    void signInClient(String memberId, StrictJsonObject jsonObject) {
        try {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            // The member is looked up with the email field's current text.
            ACMemberService.getInstance().getOrCreateMember(memberId,
                    emailEditText.getText().toString(), null, new Callbacks<Member, ApiResponse>() {
                        @Override
                        public void onSuccess(Member member) throws Exception {
                            // The password is read from the field when the response arrives, not
                            // when the button was pressed.
                            // In masquerade mode the field holds the admin password, which is not
                            // stored.
                            String password = inMasqueradeMode ? null : passwordEditText.getText().toString();
                            currentUserStore.signIn(member.getId(), password, member.getEmail(),
                                    member.getFirstName(), member.getLastName(), jsonObject);
                            // Agents are set through setAgent with null extras; any other member
                            // type is set as the client.
                            if (member instanceof Agent) {
                                Connection.getInstance().setAgent((Agent) member, null, null, null);
                            } else {
                                Connection.getInstance().setClient(member);
                            }

                            postSignIn();

                        }

                        @Override
                        public void onFailure(ApiResponse failureObject) {
                            super.onFailure(failureObject);
                            Dialogs.showModalAlert(SignInDialog.this.getContext(), R.string.signin_failed_title,
                                    R.string.connection_service_error_message,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Re-enabling waits for the alert to be acknowledged,
                                            // so the button stays disabled while the alert is
                                            // open.
                                            enableSignIn();
                                        }
                                    });
                        }
                    });
        } catch (Exception ex) {
            // An exception while issuing the request is logged only; the button is not re-enabled
            // on this path.
            RealtorLog.e(SignInDialog.class.toString(), "signInClient", ex);
        } finally {
            RequestController.endControl();
        }
    }

    /**
     * The listener is notified before the dialog is dismissed.
     */
    void postSignIn() {
        dispatchFinished();
        dismiss();
    }

    void enableSignIn() {
        signInButton.setEnabled(true);
        // The label is restored to match the current mode, so a masquerade attempt returns to the
        // masquerade label.
        signInButton.setText(inMasqueradeMode ? R.string.masquerade_as_user : R.string.sign_in);
        signingInProgressBar.setVisibility(View.GONE);
    }

}
