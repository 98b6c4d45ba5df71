/*
 * Shows the sign-in form and reports the outcome through OnSignInFinishedListener. Views are wired
 * in onCreate rather than the constructor, so they exist only once the dialog is first created.
 * Sign-in goes through AccountGateway, whose wrapper turns a zero member id into a failure.
 * Success dismisses this dialog and reports finished; failure shows an alert and leaves it open.
 * The register and forgot-password links open their dialogs from injected providers, then dismiss
 * this one on a later looper pass. The listener hears a cancel through cancel, the register
 * dialog's cancel, or the forgot-password link.
 */
package com.belvelix.realtor.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.util.ViewUtil;

public class SignInDialog extends Dialog {

	@Inject
	AccountGateway accountGateway;

	@Inject
	CurrentUserStore currentUserStore;

	@Inject
	Provider<ForgotPasswordDialog> forgotPasswordDialogProvider;

	@Inject
	Provider<RegisterDialog> registerDialogProvider;

	private OnSignInFinishedListener onSignInFinishedListener;
	/**
	 * Set in onStop; only onFailure checks it, so a success still dismisses the dialog and reports
	 * finished.
	 */
	private boolean stopped = false;
	private EditText emailEditText;
	private EditText passwordEditText;
	private Button signInButton;
	private View signingInProgressBar;

	@Inject
	public SignInDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sign_in_dialog);
		signInButton = (Button) findViewById(R.id.sign_in_button);
		emailEditText = (EditText) findViewById(R.id.email_edit_text);
		passwordEditText = (EditText) findViewById(R.id.password_edit_text);
		signingInProgressBar = findViewById(R.id.signing_in_progressbar);

		// Get the last used email address
		String previousEmail = currentUserStore.getUserEmail();
		// A returning user only needs to type the password; focus moves to that field only when a
		// stored email was found.
		if (!Strings.isEmptyOrWhiteSpace(previousEmail)) {
			emailEditText.setText(previousEmail);
			passwordEditText.requestFocus();
		}

		ViewEnabler.enableWhenAllHaveText(signInButton, emailEditText, passwordEditText);

		View registerLink = findViewById(R.id.register_link);
		registerLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The provider may return null
				RegisterDialog dialog = RobustProvider.get(registerDialogProvider);

				if (dialog != null) {
					// The register dialog gets this dialog's listener, so a finished registration
					// is reported to the same caller, and cancelling it reports a cancel through
					// this dialog.
					dialog.setOnSignInFinishedListener(onSignInFinishedListener);
					dialog.setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							dispatchCancel();
						}
					});
					dialog.show();
				}

				// Runs whether or not a register dialog was shown.
				dismissWithoutVisibleFlashing();
			}
		});

		findViewById(R.id.forgot_password_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The provider may return null
				ForgotPasswordDialog dialog = RobustProvider.get(forgotPasswordDialogProvider);

				if (dialog != null) {
					dialog.show();
				}

				dismissWithoutVisibleFlashing();
				// The listener hears a cancel right away, because the forgot-password dialog never
				// reports back to it.
				dispatchCancel();
			}
		});

		signInButton.setOnClickListener(new SignInButtonListener());
	}

	@Override
	public void cancel() {
		// super.cancel alone does not notify OnSignInFinishedListener, so the cancel is dispatched
		// here as well.
		super.cancel();
		dispatchCancel();
	}

	private void dispatchFinished() {
		if (onSignInFinishedListener != null) {
			onSignInFinishedListener.onSignInFinished();
		}
	}

	private void dispatchCancel() {
		if (onSignInFinishedListener != null) {
			onSignInFinishedListener.onSignInCancelled();
		}
	}

	/**
	 * The dialog opened just before this call is shown first, so posting the dismiss lets it
	 * appear before this one is removed.
	 */
	private void dismissWithoutVisibleFlashing() {
		// Dismiss on a later pass of the main looper instead of right away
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

	public interface OnSignInFinishedListener {
		void onSignInFinished();

		void onSignInCancelled();
	}

	private class SignInButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String email = emailEditText.getText().toString();
			String password = passwordEditText.getText().toString();
			// The request is sent before the button is disabled; both happen within the same
			// click, so no second click can arrive between them.
			accountGateway.signIn(email, password, new SignInResponseListener());

			// To make sure the user doesn't push the button twice (and effectively sign in twice), we
			// disable the button until the request is finished.
			signInButton.setEnabled(false);

			// So that the progressbar appears centered on the button, we need to have the button's text clear
			signInButton.setText("");
			signingInProgressBar.setVisibility(View.VISIBLE);
		}
	}

	private class SignInResponseListener extends ResponseCallbacks {
		/**
		 * Unlike onFailure, this has no stopped check; dismiss comes before dispatchFinished, so
		 * the listener acts while this dialog is already closing.
		 */
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			// Everything worked.  Dismiss the dialog
			dismiss();
			dispatchFinished();
		}

		@Override
		public void onFailure(ApiResponse apiResponse) {
			if (!stopped) {
				String apiErrMsg = apiResponse.getErrorMessage();
				// A false result from the server-message alert falls back to the generic
				// sign-in-failed alert.
				if (!ViewUtil.showApiResponseErrorAlert(getContext(), apiErrMsg, false)) {
					Dialogs.showModalAlert(getContext(), R.string.signin_failed_title,
							R.string.signin_failed_message, new EmptyOnClickListener());
				}
			}
		}

		@Override
		public void onComplete() {
			// Undoes every change the click handler made, after a success as well as a failure.
			signInButton.setEnabled(true);
			signInButton.setText(R.string.sign_in);
			signingInProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}

}
