/*
 * Runs the host activity's sign-in page: it shows or reuses the form, pre-fills the last used
 * email, validates the input, then calls the account gateway's signIn with the device registration
 * id. A successful response goes to signInClient, which reads a member id and gets or creates the
 * member through the member service. It then stores the credentials in the current user store and
 * either finishes the activity for an agent or switches to the connect page for a client. Email
 * and password are kept on the activity so the later callbacks can reuse them, and the progress
 * dialog is closed in the success and failure callbacks.
 */
package com.belvelix.realtorlib.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class AgentSignIn {
    AgentFeaturesActivity afActivity;
    Button agentSigninCancelButton;
    Button agentSigninSigninButton;
    View createAccountLink;
    View agentSignInView;

    public AgentSignIn(AgentFeaturesActivity afa) {
        afActivity = afa;
    }

    void showAgentSignInPage() {
        // A view inflated earlier is reused: it is brought to the front and its fields refilled
        // rather than inflating a second copy.
        if (agentSignInView != null) {
            afActivity.frameLayout.bringChildToFront(agentSignInView);
            populateSignInEditTextsData();
            afActivity.frameLayout.invalidate();
        } else {
            // Inflated with attach false and then added explicitly, so the returned view is the
            // page root and can be kept for reuse on the next call.
            agentSignInView = LayoutInflater.from(afActivity)
                    .inflate(R.layout.agent_sign_in, afActivity.frameLayout, false);
            afActivity.frameLayout.addView(agentSignInView);

            // findViewById searches the whole activity window and returns the first match among
            // all pages held in frameLayout.
            agentSigninSigninButton = (Button) afActivity.findViewById(R.id.agent_signin_signin);
            agentSigninCancelButton = (Button) afActivity.findViewById(R.id.agent_signin_cancel);

            agentSigninCancelButton.setOnClickListener(afActivity);
            agentSigninSigninButton.setOnClickListener(afActivity);

            createAccountLink = afActivity.findViewById(R.id.agent_signin_step1_dont_have_account_link);
            createAccountLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    afActivity.switchToPage(AgentFeaturesActivity.agentPages.JOIN_PAGE);
                }
            });
            afActivity.setBackground(null);
            populateSignInEditTextsData();
        }
    }

    /**
     * With a stored last email, fills the email field and moves focus to the password field; an
     * empty or whitespace-only email leaves both fields unchanged.
     */
    void populateSignInEditTextsData() {
        String previousEmail = afActivity.currentUserStore.getLastUserEmail();
        EditText emailEditText = (EditText) afActivity.findViewById(R.id.email_edit_text);
        EditText passwordEditText = (EditText) afActivity.findViewById(R.id.password_edit_text);
        if (!Strings.isEmptyOrWhiteSpace(previousEmail)) {
            emailEditText.setText(previousEmail);
            passwordEditText.requestFocus();
        }
    }

    void handleAgentSignInCancel() {
        afActivity.finish();
    }

    /**
     * Checks run in order and only the first failure is shown: empty password, password under six
     * characters, empty email, then email format. For example, a five-character password with a
     * valid email gets the six-character alert.
     */
    void handleAgentSigninSignin() {
        EditText passwdView = (EditText) afActivity.findViewById(R.id.password_edit_text);
        EditText emailView = (EditText) afActivity.findViewById(R.id.email_edit_text);
        // Stored on the activity before validation because signInClient later reads both for
        // getOrCreateMember and the user store.
        afActivity.password = passwdView.getText().toString();
        afActivity.email = emailView.getText().toString();
        if (Strings.isEmptyOrWhiteSpace(afActivity.password)) {
            Dialogs.showModalAlert(afActivity, R.string.agent_error_data_required,
                    R.string.agent_error_data_required_step1, new EmptyOnClickListener());
        } else if (afActivity.password.length() < 6) {
            Dialogs.showModalAlert(afActivity, R.string.password_length,
                    R.string.password_needs_to_be_six_characters, new EmptyOnClickListener());
        } else if (Strings.isEmptyOrWhiteSpace(afActivity.email)) {
            Dialogs.showModalAlert(afActivity, R.string.agent_error_data_required,
                    R.string.agent_error_data_required_step1, new EmptyOnClickListener());
        } else if (!Strings.isEmailAddress(afActivity.email)) {
            Dialogs.showModalAlert(afActivity, R.string.error, R.string.email_not_valid, new EmptyOnClickListener());
        } else {
            afActivity.progressDialog = ProgressDialog.show(afActivity, "", afActivity.getResources().getString(
                    R.string.signing_in));
            // Cancelable, so the back key can dismiss the spinner.
            afActivity.progressDialog.setCancelable(true);
            try {
                // beginControl and endControl bracket the request so it is issued under the
                // activity's request controller; finally keeps them paired even if signIn throws.
                RequestController.beginControl(afActivity.lifecycleHandler.getRequestController());
                String deviceToken = GCMIntentService.getRegistrationId();
                afActivity.accountGateway.signIn(afActivity.email, afActivity.password, deviceToken,
                        new AgentSignInCallback(afActivity));
            } finally {
                RequestController.endControl();
            }
        }

    }

    /**
     * Called from AgentSignInCallback.onSuccess with the sign-in response.
     */
    void signInClient(ApiResponse responseObject) {    // We have a logged in client
        final StrictJsonObject jsonObject = responseObject.getJsonObject();

        try {
            RequestController.beginControl(afActivity.lifecycleHandler.getRequestController());

            // When the top-level memberid is null or empty, the id is read from the nested member
            // object instead.
            String memberId = jsonObject.getString("memberid");
            if (memberId == null || memberId.length() <= 0) {
                memberId = jsonObject.getJsonObject("member").getString("id");
            }
            ACMemberService.getInstance().getOrCreateMember(memberId, afActivity.email, null,
                    new Callbacks<Member, ApiResponse>() {
                        @Override
                        public void onSuccess(Member member) throws Exception {
                            // The local user store is signed in with the typed password, the
                            // member's details and the raw response JSON before branching on the
                            // member type.
                            afActivity.currentUserStore.signIn(member.getId(), afActivity.password,
                                    member.getEmail(), member.getFirstName(), member.getLastName(), jsonObject);
                            // An agent closes the activity; any other member becomes the client
                            // and the flow moves on to the connect page.
                            if (member instanceof Agent) {
                                Connection.getInstance().setAgent((Agent) member, null, null, null);
                                afActivity.closeProgressDialog();
                                afActivity.finish();
                            } else {
                                Connection.getInstance().setClient(member);
                                afActivity.closeProgressDialog();
                                afActivity.switchToPage(AgentFeaturesActivity.agentPages.CONNECT_PAGE);
                            }
                        }

                        @Override
                        public void onFailure(ApiResponse failureObject) {
                            // Runs the base failure handling first, then closes the progress
                            // dialog.
                            super.onFailure(failureObject);
                            afActivity.closeProgressDialog();
                        }
                    });
        } catch (JsonException e) {
            // A JSON read error is logged and no member lookup starts.
            RealtorLog.e(AgentSignIn.class.toString(), "signInClient", e);
        } finally {
            RequestController.endControl();
        }
    }

    /**
     * Bridges the gateway response to this page: success goes to signInClient, failure shows an
     * alert unless the activity has stopped.
     */
    private class AgentSignInCallback extends ResponseCallbacks {
        Context context;

        public AgentSignInCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            signInClient(responseObject);
        }

        @Override
        public void onFailure(ApiResponse response) {
            // Once the activity is stopped, nothing is shown or closed.
            if (!afActivity.stopped) {
                // The generic sign-in failed alert is used only when showApiResponseErrorAlert
                // returns false.
                if (!ViewUtil.showApiResponseErrorAlert(context, response, false)) {
                    Dialogs.showModalAlert(afActivity, R.string.signin_failed_title, R.string.signin_failed_message,
                            new EmptyOnClickListener());
                }
                afActivity.closeProgressDialog();
            }

        }

    }

}
