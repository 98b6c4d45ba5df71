/*
 * Shows a dialog that asks for an email address and requests a password reset for it. The
 * constructor builds the whole view, and the send button is enabled only while the field has text.
 * A malformed address is stopped locally with an alert. A valid one is sent through ApiGateway
 * with the button disabled, so it cannot be sent twice. On success the dialog closes once the user
 * acknowledges the success alert; on failure an alert is shown and the button is enabled again.
 */
package com.belvelix.realtor.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.util.ViewUtil;

public class ForgotPasswordDialog extends Dialog {
	@Inject
	private ApiGateway apiGateway;

	@Inject
	private AppInfo appInfo;

	@Inject
	public ForgotPasswordDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);

		setContentView(R.layout.forgot_password_dialog);

		final EditText emailField = (EditText) findViewById(R.id.email_edit_text);
		final View sendButton = findViewById(R.id.send_button);

		ViewEnabler.enableWhenAllHaveText(sendButton, emailField);

		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = emailField.getText().toString();
				if (!Strings.isEmailAddress(email)) {
					Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_not_valid,
							new EmptyOnClickListener());
				} else {
					// Stays disabled until the request fails; after a success it is never
					// re-enabled because the dialog is dismissed instead.
					sendButton.setEnabled(false);
					apiGateway.makeRequest(new ResetPasswordRequestBuilder(appInfo, email), new ResponseCallbacks() {
						@Override
						public void onSuccess(ApiResponse responseObject) throws Exception {
							Dialogs.showModalAlert(getContext(), R.string.success,
									R.string.password_reset_success_message, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											ForgotPasswordDialog.this.dismiss();
										}
									});
						}

						@Override
						public void onFailure(ApiResponse apiResponse) {
							// An alert chosen from the server's error message is tried first; only
							// a false result from that call leads to the generic reset-error
							// alert.
							if (!ViewUtil.showApiResponseErrorAlert(getContext(), apiResponse.getErrorMessage(), false)) {
								Dialogs.showModalAlert(getContext(), R.string.password_reset_error,
										R.string.password_reset_error_message, new EmptyOnClickListener());
							}

							sendButton.setEnabled(true);
						}
					});
				}
			}
		});
	}
}
