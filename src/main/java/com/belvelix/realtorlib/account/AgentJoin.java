/*
 * Drives the join page of AgentFeaturesActivity's agent flow, which creates a new mobile account.
 * The user's email, password and repeated password are checked in a fixed order, and the first
 * failed check shows an alert and stops. Passing input is registered through the activity's
 * AccountGateway with email alerts off and the GCM registration id. On success the nested member
 * JSON signs the client into CurrentUserStore, sets it on Connection and switches to the connect
 * page. Email and password are stored on the activity, where registerClient reads the password
 * back.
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
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * Activity to join network
 */
public class AgentJoin {

	AgentFeaturesActivity afActivity;

	// Agent Join
	// =========================================================================
	View agentJoinView; // original agent join
	Button agentJoinCancelButton;
	Button agentJoinCreateButton;
	View signInLink;

	public AgentJoin(AgentFeaturesActivity afa) {
		afActivity = afa;
	}

	// Agent Step 1 creating an account
	// =========================================================================

	/**
	 * Shows step 1 of agent creation.
	 */
	/* package */
	void showAgentJoinPage() {
		// A repeat visit passes false, so text already typed into the fields is kept.
		if (agentJoinView != null) {
			afActivity.frameLayout.bringChildToFront(agentJoinView);
			populateJoinEditTextsData(false);
			afActivity.frameLayout.invalidate();
		} else {
			// Inflated with attachToRoot false and then added explicitly, so agentJoinView refers
			// to the page view itself.
			agentJoinView = LayoutInflater.from(afActivity).inflate(
					R.layout.agent_join, afActivity.frameLayout, false);

			afActivity.frameLayout.addView(agentJoinView);

			this.agentJoinCancelButton = (Button) afActivity
					.findViewById(R.id.agent_join_cancel);
			this.agentJoinCreateButton = (Button) afActivity
					.findViewById(R.id.agent_join_create);
			// Cancel and create report clicks to the activity's own listener.
			agentJoinCancelButton.setOnClickListener(afActivity);
			agentJoinCreateButton.setOnClickListener(afActivity);

			this.signInLink = afActivity
					.findViewById(R.id.already_have_mobile_account_link);
			// The sign-in link switches the flow to the sign-in page.
			signInLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					afActivity.switchToPage(AgentFeaturesActivity.agentPages.SIGN_IN_PAGE);
				}
			});

			afActivity.setBackground(null);

			// Only the first visit clears the email field and gives it focus.
			populateJoinEditTextsData(true);
		}
	}

	/**
	 * Populates edittext data.
	 * 
	 * @param setIt4TheFirstTime
	 *            boolean. if we set focus to the first editview.
	 */
	void populateJoinEditTextsData(boolean setIt4TheFirstTime) {
		if (setIt4TheFirstTime) {
			EditText joinEmailEditText = (EditText) afActivity
					.findViewById(R.id.join_email_edit_text);
			joinEmailEditText.setText("");
			joinEmailEditText.requestFocus();
		}
	}

	/**
	 * Handles the cancel button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentJoinCancel() {
		afActivity.finish();
	}

	/**
	 * Handles the next button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentJoinCreate() {

		EditText passwdView = (EditText) afActivity
				.findViewById(R.id.join_password_edit_text);
		EditText rePasswdView = (EditText) afActivity
				.findViewById(R.id.join_password_reenter_edit_text);

		EditText emailView = (EditText) afActivity
				.findViewById(R.id.join_email_edit_text);

		// Kept on the activity because registerClient later signs in with this same password.
		afActivity.password = passwdView.getText().toString();
		String rePasswd = rePasswdView.getText().toString();
		afActivity.email = emailView.getText().toString();

		// made all mandatory.
		if (Strings.isEmptyOrWhiteSpace(afActivity.password)) {
			// Checks run in order: password blank, password shorter than 6, email blank, email
			// invalid, passwords differ. For example, password "abc12" (length 5) with a blank
			// email shows only the password-length alert.
			Dialogs.showModalAlert(afActivity,
					R.string.agent_error_data_required,
					R.string.agent_error_data_required_step1,
					new EmptyOnClickListener());
		} else if (afActivity.password.length() < 6) {
			Dialogs.showModalAlert(afActivity, R.string.password_length,
					R.string.password_needs_to_be_six_characters,
					new EmptyOnClickListener());
		} else if (Strings.isEmptyOrWhiteSpace(afActivity.email)) {
			Dialogs.showModalAlert(afActivity,
					R.string.agent_error_data_required,
					R.string.agent_error_data_required_step1,
					new EmptyOnClickListener());
		} else if (!Strings.isEmailAddress(afActivity.email)) {
			Dialogs.showModalAlert(afActivity, R.string.error,
					R.string.email_not_valid, new EmptyOnClickListener());
		} else if (!afActivity.password.equals(rePasswd)) {
			Dialogs.showModalAlert(afActivity,
					R.string.agent_error_password_mismatch,
					R.string.agent_error_password_mismatch_desc,
					new EmptyOnClickListener());
		} else {

			// The cancelable dialog is closed by onFailure or onClientRegistrationSuccess, and
			// only when the activity is not stopped.
			afActivity.progressDialog = ProgressDialog.show(afActivity, "",
					afActivity.getResources().getString(R.string.registering));
			afActivity.progressDialog.setCancelable(true);

			try {
				// add the API call to the registration
				RequestController.beginControl(afActivity.lifecycleHandler
						.getRequestController());

				// The GCM registration id is sent as the device push token.
				String deviceToken = GCMIntentService.getRegistrationId();

				// Register the client as a user. When we successfully register
				// the client, move on to connecting the agent.
				afActivity.accountGateway.register(afActivity.email,
						afActivity.password, false, deviceToken,
						new AgentJoinCallback(afActivity));

			} finally {
				RequestController.endControl();
			}

		}
	}

	/**
	 * Receives the register response; the context it is given is the owning activity.
	 */
	public class AgentJoinCallback extends ResponseCallbacks {
		private Context context;

		public AgentJoinCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			// Success goes straight to signing in the newly created client.
			registerClient(responseObject);
		}

		@Override
		public void onFailure(ApiResponse response) {
			// Nothing is shown while the activity is stopped, and in that case the progress dialog
			// is not closed here.
			if (!afActivity.stopped) {
				// A duplicate email gets its own message instead of the generic error.
				if (response.containErrorMessage("DuplicateEmail")) {
					Dialogs.showModalAlert(afActivity,
							R.string.registration_error,
							R.string.email_already_in_use,
							new EmptyOnClickListener());
				} else {
					// ViewUtil reports false when it shows no alert, and only then is the generic
					// registration error shown.
					if (!ViewUtil.showApiResponseErrorAlert(context, response,
							false)) {
						Dialogs.showModalAlert(afActivity,
								R.string.registration_error,
								R.string.error_occurred_please_try_again,
								new EmptyOnClickListener());
					}
				}

				afActivity.closeProgressDialog();
			}
		}
	}

	/**
	 * Sign the client in after the client has been created.
	 * 
	 * @param responseObject
	 */
	void registerClient(ApiResponse responseObject) {
		// The client data sits at member.connect.member in the response; the outer member object
		// is also stored when signing in.
		StrictJsonObject jsonObject = responseObject.getJsonObject();

		try {
			StrictJsonObject member = jsonObject.getJsonObject("member");
			StrictJsonObject mb = member.getJsonObject("connect")
					.getJsonObject("member");
			Member client = Member.makeFromJson(mb);
			// Signs in with the id, name and email parsed from the response and the password typed
			// on this page.
			afActivity.currentUserStore.signIn(client.getId(),
					afActivity.password, client.getEmail(),
					client.getFirstName(), client.getLastName(), member);
			Connection.getInstance().setClient(client);
			onClientRegistrationSuccess();

		} catch (JsonException e) {
			// On a JsonException the error is logged and the page is not switched.
			RealtorLog.e(AgentJoin.class.toString(), "registerClient", e);
		}
	}

	/**
	 * Handles a successful agent client registration.
	 */
	void onClientRegistrationSuccess() {
		// The page switch is skipped while the activity is stopped.
		if (!afActivity.stopped) {
			afActivity.closeProgressDialog();
			afActivity.switchToPage(AgentFeaturesActivity.agentPages.CONNECT_PAGE);
		}
	}

}
