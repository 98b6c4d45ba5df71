/*
 * Full-screen sign-up dialog that collects an email, a password and an email-alerts choice, checks
 * them locally, then sends them through AccountGateway with a RegistrationCallback attached. On
 * success the callback hides the keyboard and registerClient parses the new member, signs it in
 * through CurrentUserStore and sets it on Connection before the success alert. Every failure path
 * shows an alert and calls enableRegister so the user can retry. The sign-in link swaps to a
 * SignInDialog, handing over the pending agent and this dialog's page name. setClientPendingAgent
 * must come before show(), because show() is where the header texts are filled in.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.command.ViewDisablerResponseCallbacks;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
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
import com.belvelix.realtorlib.view.HyperlinkTextView;

public class RegisterDialog extends Dialog implements DialogPageName.Setter {

	EditText emailField;
	EditText passwordField;
	Button registerButton;
	RelativeLayout termsOfUseRow;
	RelativeLayout privacyPolicyRow;
	HyperlinkTextView privacyPolicyLink;
	TextView joinHeader;
	HyperlinkTextView termsOfUseLink;
	TextView joinDescription;
	View registeringProgressBar;
	/**
	 * Captured once, when the dialog is constructed, and used only to build dialogPageName.
	 */
	private RealtorActivity realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
	DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler (this);
	/**
	 * When non-blank, it is formatted into the join description and passed on to SignInDialog.
	 */
	String clientPendingAgent;
	Connection connection;
	/**
	 * Optional: it is null-checked before being called from the success alert.
	 */
	SignInDialog.OnSignInFinishedListener onSignInFinishedListener;
	CheckBox emailAlertsCheckbox;
	DialogPageName dialogPageName;
	AccountGateway accountGateway   = AccountGateway.getInstance();
	CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

	public RegisterDialog(Context context) {

		super(context, Dialogs.FULL_SCREEN);

		setContentView(R.layout.join_dialog);

		dialogPageName = new DialogPageName(realtorActivity);
		dialogPageName.setDefaultPageName(Edw.PageName.SIGN_IN);

		BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(R.string.action_bar_sign_up);
		actionBar.setDialogLifecycleHandler(lifecycleHandler);

		joinHeader = (TextView) findViewById(R.id.join_header);
		joinDescription = (TextView) findViewById(R.id.join_description);

		emailField = (EditText) findViewById(R.id.email_edit_text);

		passwordField = (EditText) findViewById(R.id.password_edit_text);
		// Overrides the layout's hint so it matches the six-character check made on click.
		passwordField.setHint(R.string.password_not_less_6_characters);

		registerButton = (Button) findViewById(R.id.register_button);

		registeringProgressBar = findViewById(R.id.registering_progressbar);
		emailAlertsCheckbox = (CheckBox) findViewById(R.id.email_alerts_checkbox);

		termsOfUseLink = (HyperlinkTextView) findViewById(R.id.terms_of_use);
		termsOfUseRow = (RelativeLayout) findViewById(R.id.terms_of_use_row);

		privacyPolicyLink = (HyperlinkTextView) findViewById(R.id.privacy_policy);
		privacyPolicyRow = (RelativeLayout) findViewById(R.id.privacy_policy_row);

		View signInLink = findViewById(R.id.sign_in_link);
		signInLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// _this() is used inside the anonymous listeners to reach the outer dialog's
				// fields.
				SignInDialog dialog = new SignInDialog(_this().getContext());
				dialog.setClientPendingAgent(_this().clientPendingAgent);
				Dialogs.registerDialog(dialog);
				// Passes this dialog's page name on as the sign-in dialog's caller page.
				dialog.setCallerPageName(_this().dialogPageName.getEdwPageName());
				dialog.show();
				// Runs after the sign-in dialog is shown, and the dismiss itself is posted, so
				// that dialog is already on screen when this one closes.
				dismissWithoutVisibleFlashing();
			}
		});

		termsOfUseRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking anywhere on the row acts as a click on the link it holds.
				_this().termsOfUseLink.performClick();
			}
		});

		privacyPolicyRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_this().privacyPolicyLink.performClick();
			}
		});


		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String password = _this().passwordField.getText().toString();
				// Checked before the email, so if both are bad only the length alert appears; for
				// example "abc12" (5 characters) shows it and no request is sent.
				if (password.length()<6) {
					Dialogs.showModalAlert(getContext(), R.string.password_length, R.string.password_needs_to_be_six_characters, new EmptyOnClickListener() );
					return;
				}

				String email = _this().emailField.getText().toString();
				if(Strings.isEmailAddress(email) == false){
					Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_not_valid, new EmptyOnClickListener());
					return;
				}

				// Replaces the button label with the spinner while the request runs;
				// enableRegister undoes both.
				_this().registerButton.setText("");
				_this().registeringProgressBar.setVisibility(View.VISIBLE);

				// Looks up the same view held in emailAlertsCheckbox.
				final boolean emailAlerts = ((CheckBox)findViewById(R.id.email_alerts_checkbox)).isChecked();
				final String deviceToken = GCMIntentService.getRegistrationId();

				// The finally makes sure endControl runs even if register throws, so the control
				// begun with this dialog's request controller never stays open.
				try {
					RequestController.beginControl(_this().lifecycleHandler.getRequestController());
					_this().accountGateway.register(email, password, emailAlerts, deviceToken, new RegistrationCallback()
							.andThenCall(new ViewDisablerResponseCallbacks(_this().registerButton)));
				} finally {
					RequestController.endControl();
				}
			}
		});

	}

	public void setClientPendingAgent(String clientPendingAgent) {
		this.clientPendingAgent = clientPendingAgent;
	}

	RegisterDialog _this() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleHandler.onCreate();
	}

	/**
	 * Opens the solution-center URL from resources with an ACTION_VIEW intent started from the
	 * dialog's context.
	 */
	void goToSolutionCenter() {
		String url = getContext().getResources().getString(R.string.solution_center_url);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		getContext().startActivity(i);
	}

	/**
	 * Expects the created member under member.connect.member. On a JsonException the error is
	 * logged, an error alert is shown and the button is restored; the user is not signed in.
	 */
	void registerClient(ApiResponse responseObject) {

		StrictJsonObject jsonObject = responseObject.getJsonObject();
		try {
            // The outer "member" object is kept whole because it is handed to signIn with the
            // parsed fields.
            StrictJsonObject member = jsonObject.getJsonObject("member");
            StrictJsonObject memberJO = member.getJsonObject("connect").getJsonObject("member");
            Member c = Member.makeFromJson(memberJO);
            // The password is read again from the field as typed and stored with the member's id,
            // email and names.
            String password = _this().passwordField.getText().toString();
            _this().currentUserStore.signIn(c.getId(), password, c.getEmail(), c.getFirstName(), c.getLastName(), member);
            Connection connection = Connection.getInstance();
            connection.setClient(c);
            // Runs only after the user store and the connection both hold the new member.
            onRegistrationSuccess();
        } catch (JsonException e) {
            RealtorLog.e(RegisterDialog.class.toString(), "registerClient", e);
            Dialogs.showModalAlert(getContext(), R.string.registration_error, R.string.error_occurred_please_try_again, new EmptyOnClickListener());
            enableRegister();
        }
	}

	void enableRegister() {
		// Restores the label to verify_and_join, not the sign_up text set in show(), and hides the
		// spinner.
		_this().registerButton.setText(getContext().getResources().getString(R.string.verify_and_join));
		_this().registeringProgressBar.setVisibility(View.GONE);
	}

	void dismissWithoutVisibleFlashing() {
		// Posting to the main looper delays the dismiss until the current message has finished, so
		// the dialog shown just before it is drawn first.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				dismiss();
			}
		});
	}

	void initialiseClientJoinViews() {

		joinHeader.setText(R.string.welcome_to_realtor);

		// A null or blank agent gets the generic client text; a non-blank name is inserted into
		// the pending-client text.
		if (Strings.isEmptyOrWhiteSpace(clientPendingAgent))
			joinDescription.setText(R.string.join_description_text_for_client);
		else
			joinDescription.setText(getContext().getString(R.string.join_description_text_for_pending_client, clientPendingAgent));

		registerButton.setText(R.string.sign_up);
		// Ties the button's enabled state to the text in the email and password fields.
		ViewEnabler.enableWhenAllHaveText(registerButton, emailField, passwordField);
	}

	public void setOnSignInFinishedListener(SignInDialog.OnSignInFinishedListener onSignInFinishedListener) {
		this.onSignInFinishedListener = onSignInFinishedListener;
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

	@Override
	public void show() {
		// Views are reset on each show, so a later show picks up a changed pending agent.
		initialiseClientJoinViews();
		Dialogs.registerDialog(this);
		super.show();
	}

	void onRegistrationSuccess() {
		// The listener is called and this dialog closed only when the user presses the alert's
		// button.
		Dialogs.showModalAlert(getContext(), R.string.registration_success, R.string.registration_success_message, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (_this().onSignInFinishedListener!=null)
					_this().onSignInFinishedListener.onSignInFinished();
				_this().dismiss();
			}
		});
	}

	private class RegistrationCallback extends ResponseCallbacks {
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			// Both fields' soft keyboards are hidden before the response is parsed.
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(_this().emailField.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(_this().passwordField.getWindowToken(), 0);
			registerClient(responseObject);
		}

		@Override
		public void onFailure(ApiResponse response) {
			// Checked in order: a server-supplied UI message, then the duplicate-email code, then
			// ViewUtil's alert, and finally a generic alert if ViewUtil returns false.
			ApiResponse.UiMessage uiErrorMsg = response.getUiErrorMessage();
			if (uiErrorMsg != null) {
				Dialogs.showModalAlert(getContext(), uiErrorMsg.messageTitle, uiErrorMsg.description, new EmptyOnClickListener());
			} else if (response.containErrorCode("MemberServiceErrorDuplicateEmail")) {
				Dialogs.showModalAlert(getContext(), R.string.registration_error_2, R.string.email_already_in_use, new EmptyOnClickListener());
			} else if(! ViewUtil.showApiResponseErrorAlert(getContext(), response, false))    {
                Dialogs.showModalAlert(getContext(), R.string.registration_error, R.string.error_occurred_please_try_again, new EmptyOnClickListener());
            }
			// Runs after every failure branch, so the button and spinner are always reset.
			enableRegister();
		}
	}
}
