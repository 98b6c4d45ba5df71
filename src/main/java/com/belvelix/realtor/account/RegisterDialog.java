/*
 * Shows a registration form for email, password and an email-alerts choice, and registers through
 * AccountGateway. Input is checked locally first, password length before email format. While the
 * request runs, the button text is cleared and a progress bar is shown; RegistrationCallback
 * restores both in onComplete. The stopped flag, set in onStop, keeps late replies from showing
 * alerts over a stopped dialog. A success is reported to the same listener type SignInDialog uses,
 * because AccountGateway records the new member as signed in.
 */
package com.belvelix.realtor.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ViewDisablerCallback;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.util.ViewUtil;

public class RegisterDialog extends Dialog {
	@Inject
	AccountGateway accountGateway;

	/**
	 * Set in onStop and checked by the success and failure callbacks, but not by onComplete, which
	 * still resets the views.
	 */
	private boolean stopped = false;
	private Button registerButton;
	private View registeringProgressBar;
	/**
	 * Package-private and may stay null; SignInDialog passes its own listener in through the
	 * setter before showing this dialog.
	 */
	SignInDialog.OnSignInFinishedListener onSignInFinishedListener;

	@Inject
	public RegisterDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);

		setContentView(R.layout.register_dialog);

		final EditText emailField = (EditText) findViewById(R.id.email_edit_text);
		final EditText passwordField = (EditText) findViewById(R.id.password_edit_text);
		registerButton = (Button) findViewById(R.id.register_button);
		registeringProgressBar = findViewById(R.id.registering_progressbar);

		ViewEnabler.enableWhenAllHaveText(registerButton, emailField, passwordField);

		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = passwordField.getText().toString();
				// Exactly six characters passes; a five-character password such as abc12 is
				// rejected before the email is even read.
				if (password.length() < 6) {
					Dialogs.showModalAlert(getContext(), R.string.password_length, R.string.password_needs_to_be_six_characters, new EmptyOnClickListener());
				} else {
					String email = emailField.getText().toString();
					if (!Strings.isEmailAddress(email)) {
						Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_not_valid, new EmptyOnClickListener());
					} else {
						// So that the progressbar appears centered on the
						// button, we need to have the button's text clear
						registerButton.setText("");
						registeringProgressBar.setVisibility(View.VISIBLE);

						boolean emailAlerts = ((CheckBox) findViewById(R.id.email_alerts_checkbox)).isChecked();

						// This handler does not disable the button itself; registerButton is
						// handed to a ViewDisablerCallback chained after RegistrationCallback.
						accountGateway.register(email, password, emailAlerts,
								new RegistrationCallback().andThenCall(new ViewDisablerCallback(registerButton)));
					}
				}
			}
		});
	}

	public void setOnSignInFinishedListener(SignInDialog.OnSignInFinishedListener onSignInFinishedListener) {
		this.onSignInFinishedListener = onSignInFinishedListener;
	}

	private class RegistrationCallback extends ResponseCallbacks {
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			if (!stopped) {
				Dialogs.showModalAlert(getContext(), R.string.success, R.string.registration_success,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Dismissal and the listener call wait until the user acknowledges
								// the alert, so the caller learns of the sign-in only after this
								// dialog is gone.
								RegisterDialog.this.dismiss();

								if (onSignInFinishedListener != null) {
									onSignInFinishedListener.onSignInFinished();
								}
							}
						});
			}
		}

		@Override
		public void onFailure(ApiResponse responseObject) {
			if (!stopped) {
				String apiErrMsg = responseObject.getErrorMessage();
				if (!ViewUtil.showApiResponseErrorAlert(getContext(), apiErrMsg, false)) {
					// Reached only when the server-message alert was not shown. The
					// duplicate-email code gets its own message, and any other code gets the
					// generic retry message.
					if (apiErrMsg.equals("DuplicateEmail")) {
						Dialogs.showModalAlert(getContext(), R.string.registration_error, R.string.email_already_in_use,
								new EmptyOnClickListener());
					} else {
						Dialogs.showModalAlert(getContext(), R.string.registration_error,
								R.string.error_occurred_please_try_again, new EmptyOnClickListener());
					}
				}
			}
		}

		@Override
		public void onComplete() {
			// Runs whether or not the dialog has stopped, so the button looks normal again after a
			// reply.
			registerButton.setText(R.string.register);
			registeringProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}
}
