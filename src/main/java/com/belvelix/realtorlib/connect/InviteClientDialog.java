/*
 * Full-screen dialog in which an agent writes one invitation message and sends it to a
 * semicolon-separated list of recipient addresses. onCreate builds the form, fills the sender
 * field from the current agent and restores the last saved message, and a watcher on the recipient
 * field rewrites typed separators to semicolons. Pressing Send saves the message, splits and
 * checks the addresses, and either sends at once or first asks the user to confirm dropping the
 * invalid ones. sendInvites passes the valid addresses to InviteService, then closes the dialog on
 * success or shows an error chosen by platform code.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.List;

public class InviteClientDialog extends Dialog implements View.OnClickListener
{
	EditText toEmail;
	EditText emailBody;
	EditText fromEmail;
	Button sendButton;
	Button cancelButton;
	/**
	 * Rebuilt on every Send press; the confirm button of the invalid-address alert reads
	 * validEmails when pressed, so it sends the list from the latest Send.
	 */
	ArrayList<String> invalidEmails;
	ArrayList<String> validEmails;
	RealtorActivity realtorActivity;

	/**
	 * Driven from onCreate and onStop; its request controller scopes the invite request in
	 * sendInvites.
	 */
	DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

	public InviteClientDialog(Context context)
	{
		super(context, Dialogs.FULL_SCREEN);

		// The visible activity is stored only when the dialog is built from a RealtorActivity;
		// otherwise realtorActivity stays null.
		if (context instanceof RealtorActivity)
		{
			realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		lifecycleHandler.onCreate();

		setContentView(R.layout.invite_client_dialog);

		BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(R.string.action_bar_invite_clients);
		actionBar.setDialogLifecycleHandler(lifecycleHandler);

		toEmail = (EditText) findViewById(R.id.to_email_edit_text);
		fromEmail = (EditText) findViewById(R.id.from_email_edit_text);
		Member agent = Connection.getInstance().getAgent();
		// With no agent the sender field is left empty rather than showing null.
		fromEmail.setText(agent == null ? "" : agent.getEmail());
		emailBody = (EditText) findViewById(R.id.email_body);

		sendButton = (Button) findViewById(R.id.positive_button);
		cancelButton = (Button) findViewById(R.id.negative_button);

		sendButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		sendButton.setEnabled(true);
		// Turn separators typed into the recipient field into semicolons
		toEmail.addTextChangedListener(new StubTextWatcher()
                {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        EditText to = toEmail;
                        if (to.hasFocus() && s.length() > 0 && s.toString().trim().endsWith(","))
								{
									s.replace(s.length() - 1, s.length(), ";");
								}
								else if (to.hasFocus() && s.length() > 0 && s.toString().endsWith("\n"))
								{
									s.replace(s.length() - 1, s.length(), ";");
								}
								else if (to.hasFocus() && s.length() > 0 && s.toString().endsWith(" "))
								{
									s.replace(s.length() - 1, s.length(), ";");
								}
								else if (to.hasFocus() && s.length() > 0 && s.toString().endsWith(";;"))
								{
									s.replace(s.length() - 1, s.length(), "");
								}
                        
                    }
		});

		String savedMessage = CurrentUserStore.getInstance().getInvitationMessage();
		// A missing or empty saved message leaves the body field as the layout set it.
		if (savedMessage != null && savedMessage.length() > 0)
		{
			emailBody.setText(savedMessage);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		lifecycleHandler.onStop();
	}
	
	/**
	 * Called on every Send press before validation, so the body is saved even when nothing is
	 * sent.
	 */
	private void presistEmailBody()
	{
		String message = this.emailBody.getText().toString();
		if (message != null)
		{
			CurrentUserStore.getInstance().updateInvitationMessage(message);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.positive_button)
		{
			this.presistEmailBody();
			if (!Strings.isEmptyOrWhiteSpace(toEmail.getText().toString()))
			{
				String[] emails = toEmail.getText().toString().trim().split(";");
				invalidEmails = new ArrayList<String>();
				validEmails = new ArrayList<String>();

				for (int i = 0; i < emails.length; i++)
				{
					emails[i] = emails[i].trim();

					if (!Strings.isEmptyOrWhiteSpace(emails[i]))
					{
						if (!Strings.isEmailAddress(emails[i]))
						{
							invalidEmails.add(emails[i]);
						}
						else
						{
							validEmails.add(emails[i]);
						}		
					}		
				}
				
				// Cancel in this alert does nothing; OK sends only the valid addresses.
				if (invalidEmails.size() > 0)
				{
					Resources res = getContext().getResources();
					// The message names at most two invalid addresses and counts the rest: with
					// four invalid, invalidLess2 is 2 and the and_other plural adds that count;
					// with one, the second name is empty and no count is added. The main plural
					// follows the total invalid count.
					int invalidLess2 = invalidEmails.size() - 2;
					String invalidEmail1 = invalidEmails.get(0);
					String invalidEmail2 = invalidEmails.size() > 1 ? invalidEmails.get(1) : "";
					String andOtherText = "";
					if (invalidLess2 > 0)
					{
						andOtherText = res.getQuantityString(R.plurals.and_other, invalidLess2, invalidLess2);
					}
					String continueText = res.getString(R.string.invalid_email_message2);
					String errorMessage = res.getQuantityString(R.plurals.invalid_email_message1, invalidEmails.size(), invalidEmail1, invalidEmail2, andOtherText, continueText);
					Dialogs.showModalAlert(getContext(), res.getString(R.string.invalid_email_dialog_title), errorMessage, res.getDrawable(android.R.drawable.ic_dialog_alert), res.getString(R.string.cancel), new EmptyOnClickListener(), res.getString(R.string.ok), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							sendInvites(validEmails);
						}
					});
				}
				else
				{
					sendInvites(validEmails);
				}
			}
			else
			{
				// A blank recipient field sends nothing and only shows a short toast.
				Toast.makeText(getContext(), getContext().getText(R.string.error_please_enter_email_address), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			// Any other clicked view is the Cancel button, which just closes the dialog.
			dismiss();
		}

	}

	void sendInvites(ArrayList<String> emails)
	{
		final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.sending_please_wait));
		progressDialog.setCancelable(true);
		List<Invite.Receiver> receiverList = new ArrayList<Invite.Receiver>();

		for (String email : emails)
		{
			// Only the address is known here, so the other two receiver values are null.
			Invite.Receiver receiver = new Invite.Receiver(null, null, email);
			receiverList.add(receiver);
		}

		try
		{
			// The request is issued between beginControl and endControl with the lifecycle
			// handler's controller; the finally block ends control even if createInvites throws.
			RequestController.beginControl(lifecycleHandler.getRequestController());
			InviteService.getInstance().createInvites(Connection.getInstance().getMemberId(), receiverList, emailBody.getText().toString(), new Callbacks<List<Invite>, ApiResponse>()
			{

				@Override
				public void onSuccess(List<Invite> successObject) throws Exception
				{
					super.onSuccess(successObject);
					progressDialog.dismiss();
					InviteClientDialog.this.dismiss();
				}

				@Override
				public void onFailure(ApiResponse failureObject)
				{
					super.onFailure(failureObject);
					progressDialog.dismiss();

					// Known platform codes get their own message and any other failure shows the
					// generic one; the invite dialog stays open either way.
					if (failureObject.containPlatformCode("ReceiverIsAlreadyAConnection"))
					{
						Dialogs.showModalAlert(InviteClientDialog.this.getContext(), R.string.error, R.string.receiver_already_connected, new EmptyOnClickListener());
					}
					else if (failureObject.containPlatformCode("SenderCanNotInviteAnotherAgent"))
					{
						Dialogs.showModalAlert(InviteClientDialog.this.getContext(), R.string.error, R.string.cannot_send_invite_to_agent, new EmptyOnClickListener());
					}
					else if (failureObject.containPlatformCode("SenderHasBeenBlockedByReceiver"))
					{
						Dialogs.showModalAlert(InviteClientDialog.this.getContext(), R.string.error, R.string.user_not_accepting_messages, new EmptyOnClickListener());
					}
					else
					{
						Dialogs.showModalAlert(InviteClientDialog.this.getContext(), R.string.error, R.string.failed_to_send, new EmptyOnClickListener());
					}
				}
			});
		}
		finally
		{
			RequestController.endControl();
		}
	}
}
