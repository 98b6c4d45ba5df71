/*
 * A settings dialog that shows the app version, switches sign-in state and edits three stored
 * email shortcuts, one for an agent and two for friends. onCreate wires the buttons and fills the
 * fields from EmailStore. The back key saves the fields only when every non-blank field is an
 * email address; otherwise an alert keeps the dialog open. Signing in or out refreshes the labels
 * and then notifies the listeners registered through addListener, which an OnChangeObserver holds.
 */
package com.belvelix.realtor.prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.AccountGateway;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtor.help.TipsActivity;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;
import com.belvelix.realtor.util.Strings;

public class SettingsDialog extends Dialog implements OnChange.Observer<Void> {
	@Inject
	private AccountGateway accountGateway;
	@Inject
	private CurrentUserStore currentUserStore;
	@Inject
	AppInfo appInfo;
	@Inject
	EmailStore emailStore;
	@Inject
	private Provider<SignInDialog> signInDialogProvider;

	private EditText agentEmailEditText;
	private EditText friend1EmailEditText;
	private EditText friend2EmailEditText;

	/**
	 * Holds this dialog's own listeners; it is told only of sign-in state changes, not of email
	 * edits.
	 */
	private OnChangeObserver<Void> onChangeObserver = new OnChangeObserver<Void>();

	/**
	 * The layout is set here so that the findViewById calls in onCreate and updateUiState find
	 * their views.
	 */
	@Inject
	public SettingsDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);
		setContentView(R.layout.settings_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String buildNumber = getContext().getString(R.string.build_number);
		String buildDate = getContext().getString(R.string.build_date);
		String versionText = getContext()
				.getString(R.string.version_text,
						appInfo.getAppVersionShort(), buildNumber, buildDate);

		((TextView) findViewById(R.id.version)).setText(versionText);

		// Signing out takes effect at once. Signing in opens a SignInDialog and refreshes only
		// when sign-in finishes; cancelling changes nothing. When the provider yields null, the
		// click does nothing.
		getSignInOutButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentUserStore.isSignedIn()) {
					accountGateway.signOut();
					signInStateChanged();
				} else {
					SignInDialog signInDialog = RobustProvider.get(signInDialogProvider);
					if (signInDialog != null) {
						signInDialog
								.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
									@Override
									public void onSignInFinished() {
										signInStateChanged();
									}

									@Override
									public void onSignInCancelled() {
									}
								});
						signInDialog.show();
					}
				}
			}
		});

		findViewById(R.id.tips_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getContext().startActivity(TipsActivity.intentFor());
			}
		});

		agentEmailEditText = (EditText) findViewById(R.id.agent_email_field);
		friend1EmailEditText = (EditText) findViewById(R.id.friend1_email_field);
		friend2EmailEditText = (EditText) findViewById(R.id.friend2_email_field);

		// The edit-text fields must be assigned before this call, which writes into them;
		// updateUiState then sets the labels for the current sign-in state.
		loadEmailShortcut();
		updateUiState();
	}

	@Override
	public void onBackPressed() {
		// Invalid input blocks closing and skips saving, so the stored emails stay as they were.
		if (validEmailShortcut()) {
			saveEmailShortcut();
			super.onBackPressed();
		} else {
			Dialogs.showModalAlert(getContext(), R.string.error,
					R.string.email_not_valid, new EmptyOnClickListener());
		}
	}

	private void signInStateChanged() {
		updateUiState();
		onChangeObserver.informChange(null);
	}

	private void updateUiState() {
		TextView signInOutTextView = (TextView) findViewById(R.id.signed_inout_text);
		TextView userNameTextView = (TextView) findViewById(R.id.user_name);
		Button signInOutButton = getSignInOutButton();

		if (currentUserStore.isSignedIn()) {
			signInOutButton.setText(R.string.sign_out);
			signInOutTextView.setText(getContext().getResources().getString(
					R.string.signed_in_as));
			// The leading space separates the address from the "signed in as" label beside it.
			userNameTextView.setText(" " + currentUserStore.getUserEmail());
			userNameTextView.setVisibility(View.VISIBLE);
		} else {
			signInOutButton.setText(R.string.sign_in);
			signInOutTextView.setText(getContext().getResources().getString(
					R.string.please_sign_in));
			userNameTextView.setVisibility(View.GONE);
		}

	}

	private Button getSignInOutButton() {
		return (Button) findViewById(R.id.sign_inout_button);
	}

	private void loadEmailShortcut() {
		agentEmailEditText.setText(emailStore.getAgentEmail());
		friend1EmailEditText.setText(emailStore.getFriend1Email());
		friend2EmailEditText.setText(emailStore.getFriend2Email());
	}

	private void saveEmailShortcut() {
		emailStore.setAgentEmail(agentEmailEditText.getText().toString());
		emailStore.setFriend1Email(friend1EmailEditText.getText().toString());
		emailStore.setFriend2Email(friend2EmailEditText.getText().toString());
	}

	private boolean validEmailShortcut() {
		String agentEmail = agentEmailEditText.getText().toString();
		String friend1Email = friend1EmailEditText.getText().toString();
		String friend2Email = friend2EmailEditText.getText().toString();

		// Each of the three fields passes when it is blank or whitespace or when it is an email
		// address; the first failing field yields false. Example: a blank agent field, a valid
		// friend1 address and friend2 set to "abc" give false because of friend2.
		return (!Strings.isEmptyOrWhiteSpace(agentEmail) && !Strings
				.isEmailAddress(agentEmail)) ? false
				: (!Strings.isEmptyOrWhiteSpace(friend1Email) && !Strings
						.isEmailAddress(friend1Email)) ? false : (Strings
						.isEmptyOrWhiteSpace(friend2Email) || Strings
						.isEmailAddress(friend2Email));
	}

	/**
	 * Listeners are kept by onChangeObserver and called from signInStateChanged.
	 */
	@Override
	public void addListener(OnChange.Listener<Void> onChangeListener) {
		onChangeObserver.addListener(onChangeListener);
	}

	@Override
	public void removeListener(OnChange.Listener<Void> onChangeListener) {
		onChangeObserver.removeListener(onChangeListener);
	}
}
