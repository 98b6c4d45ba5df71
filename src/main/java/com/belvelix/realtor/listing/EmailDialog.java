/*
 * Emails a listing to an agent or to friends in two steps. First, a static sendListing call shows
 * a chooser. Its items are the stored agent address (or an "email my agent" item), any stored
 * friend addresses, and an "email a friend" item. EmailDialogHandler turns the choice into an
 * EmailDialog once the listing detail is loaded. EmailDialog has up to four recipient rows, a
 * sender field and a body, and keeps the send button enabled only while the input is valid.
 * Sending posts the request and tracks success. It then hands the recipient list back to the
 * handler, which saves addresses in EmailStore.
 */
package com.belvelix.realtor.listing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.SendEmailRequestBuilder;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EmailStore;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.search.ListingViewHelper;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.EmailFriendAgentSuccessTrackingEvent;
import com.belvelix.realtor.tracking.ListingViewTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmailDialog extends Dialog {
	/**
	 * Click handler for the chooser and listener for listing-detail loading: the email dialog
	 * opens on whichever comes last, the user's choice or the detail.
	 */
	private static class EmailDialogHandler extends ListingViewHelper.ListingDetailChangeListener implements DialogInterface.OnClickListener {
		@Inject
		Provider<EmailDialog> emailDialogProvider;

		@Inject
		EmailStore emailStore;

		/**
		 * Index of the chosen item; -1 means nothing chosen yet, so a detail change alone opens no
		 * dialog.
		 */
		private int emailType = -1;
		private String defaultEmailAddress = null;
		private AnalyticTracker analyticTracker;

		public EmailDialogHandler(RealtorActivity activity, ListingDetail listingDetail) {
			super(activity, listingDetail);
			init(activity);
		}

		public EmailDialogHandler(RealtorActivity activity, ListingSummary listingSummary) {
			super(activity, listingSummary);
			init(activity);
		}

		private void init(RealtorActivity activity) {
			// Fills emailDialogProvider and emailStore; the static sendListing reads emailStore
			// right after construction, so this must run in the constructor.
			activity.getInjector().injectMembers(this);
			analyticTracker = new AnalyticTracker(activity.getTrackingPageId());
		}

		@Override
		public void onChange(Void v) {
			super.onChange(v);
			// The detail arrived after the user already chose an item, so the dialog deferred in
			// onClick is shown now.
			if (emailType != -1) {
				showEmailDialog();
			}
		}

		private void showEmailDialog() {
			analyticTracker.track(new ListingViewTrackingEvent(getListingDetail().getListingId(), ListingViewTrackingEvent.ViewLabel.SEND_LISTING));
			EmailDialog emailDialog = RobustProvider.get(emailDialogProvider);

			if (emailDialog != null) {
				emailDialog.setListing(getListingDetail());
				// Index 0 is the agent entry in every chooser, whether it shows the stored agent
				// address or the "email my agent" text; any other index counts as a friend email.
				emailDialog.setSuccessTrackingLabel(emailType == 0 ? TrackingEvent.Label.EMAIL_TO_AGENT : TrackingEvent.Label.EMAIL_TO_FRIEND);
				emailDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				if (!Strings.isEmptyOrWhiteSpace(defaultEmailAddress)) {
					emailDialog.setDefaultRecipient1Address(defaultEmailAddress);
				}
				emailDialog.setSendEmailCallbackListener(
					new SendEmailCallbackListener() {
						@Override
						public void sendEmailCallback(List<String> emails) {
							// Runs with the addresses actually sent. For the agent, the first
							// address is stored only when no agent email is saved yet. For
							// friends, the first and second addresses are passed on, and the
							// second is null when only one was entered.
							if (emails.size() != 0) {
								if (emailType == 0) {
									if (Strings.isEmptyOrWhiteSpace(emailStore.getAgentEmail())) {
										emailStore.setAgentEmail(emails.get(0));
									}
								} else {
									String newEmail1 = emails.get(0);
									String email2 = (emails.size() > 1) ? emails.get(1) : null;
									emailStore.setFriendAnyEmail(newEmail1);
									emailStore.setFriendAnyEmail(email2);
								}
							}
						}
					});
				emailDialog.show();
			}
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			emailType = which;
			AlertDialog ad = (AlertDialog) dialog;
			ListView lv = ad.getListView();
			// Reads the text of the clicked item to tell a stored address from the two fixed
			// prompt items.
			String selectedItem = (String) lv.getAdapter().getItem(which);

			// Only a real stored address becomes the prefilled first recipient; choosing "email my
			// agent" or "email a friend" leaves it unset.
			if (!Strings.isEmptyOrWhiteSpace(selectedItem)
					&& !selectedItem.equals(RealtorApplication.getInstance().getString(R.string.email_my_agent))
					&& !selectedItem.equals(RealtorApplication.getInstance().getString(R.string.email_a_friend))) {
				defaultEmailAddress = selectedItem;
			}
			// If the detail is not ready yet, onChange shows the dialog when it loads.
			if ( isDetailInited() && getListingDetail() != null) {
				showEmailDialog();
			}
		}
	}

	/**
	 * Wraps one recipient row: its container, whose visibility marks whether it is in use, and its
	 * address field, whose edits feed the send-button check.
	 */
	private static class RecipientViewHolder {
		private View recipientView;
		private EditText toField;

		public RecipientViewHolder(View recipientView, TextWatcher textChangedListener) {
			this.recipientView = recipientView;
			this.toField = (EditText) this.recipientView.findViewById(R.id.email_to_field);

			this.toField.addTextChangedListener(textChangedListener);
		}

		public void show() {
			this.recipientView.setVisibility(View.VISIBLE);
		}

		public void hide() {
			this.recipientView.setVisibility(View.GONE);
		}

		public void requestFocus() {
			this.toField.requestFocus();
		}

		public boolean isHidden() {
			return this.recipientView.getVisibility() == View.GONE;
		}

		public String getAddress() {
			return this.toField.getText().toString();
		}

		/**
		 * Blank or malformed addresses are ignored, leaving the field as it was.
		 */
		public void setAddress(String address) {
			if (!Strings.isEmptyOrWhiteSpace(address) && Strings.isEmailAddress(address)) {
				this.toField.setText(address);
			}
		}

		public boolean hasValidAddress() {
			return Strings.isEmailAddress(this.toField.getText().toString());
		}

		public boolean hasContent() {
			// Any text counts as content even if it is not an address; refreshSendButtonEnabled
			// then treats it as invalid.
			return (this.toField.length() > 0);
		}
	};

	@Inject
	CurrentUserStore currentUserStore;

	@Inject
	ApiGateway apiGateway;

	@Inject
	AppInfo appInfo;

	private AnalyticTracker analyticTracker;

	private SendEmailCallbackListener sendEmailCallbackListener;

	private EditText fromView;
	private EditText bodyView;
	private ListingDetail listing;

	/**
	 * Applied to the first recipient in onCreate, so it must be set before the dialog is first
	 * shown.
	 */
	private String defaultRecipient1Address;

	private RecipientViewHolder recipient1ViewHolder;
	private RecipientViewHolder recipient2ViewHolder;
	private RecipientViewHolder recipient3ViewHolder;
	private RecipientViewHolder recipient4ViewHolder;

	private Button addRecipientButton;
	/**
	 * Label passed to the success tracking event; the handler sets agent or friend from the chosen
	 * index.
	 */
	private TrackingEvent.Label successTrackingLabel;
	private View sendButton;

	@Inject
	public EmailDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);

		if (!(context instanceof RealtorActivity)) {
			throw new IllegalArgumentException("The context for EmailDialog is not a RealtorActivity");
		}

		analyticTracker = new AnalyticTracker(((RealtorActivity) context).getTrackingPageId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.email_dialog);

		SendButtonEnabler sendButtonEnabler = new SendButtonEnabler();

		recipient1ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_1), sendButtonEnabler);
		recipient2ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_2), sendButtonEnabler);
		recipient3ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_3), sendButtonEnabler);
		recipient4ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_4), sendButtonEnabler);

		recipient1ViewHolder.show();
		recipient2ViewHolder.hide();
		recipient3ViewHolder.hide();
		recipient4ViewHolder.hide();

		addRecipientButton = (Button) findViewById(R.id.add_email_recipient);
		addRecipientButton.setOnClickListener(new AddRecipientClickListener());

		fromView = (EditText) findViewById(R.id.email_from_field);

		String userEmail = currentUserStore.getUserEmail();

		if (!Strings.isEmptyOrWhiteSpace(userEmail) && Strings.isEmailAddress(userEmail)) {
			fromView.setText(userEmail);
		}

		bodyView = (EditText) findViewById(R.id.email_body_field);
		// Reads listing, so setListing must be called before the dialog is shown.
		String bodyText = getContext().getResources().getString(R.string.email_body_template, listing.getAddress(), listing.getSourceListingId());
		bodyView.setText(bodyText);

		sendButton = findViewById(R.id.send_email_button);
		sendButton.setOnClickListener(new SendEmailClickListener());

		fromView.addTextChangedListener(sendButtonEnabler);

		bodyView.addTextChangedListener(sendButtonEnabler);

		// WARNING: Do not call this method before Views bound to sendButtonEnabler are instantiated.
		recipient1ViewHolder.setAddress(defaultRecipient1Address);

		refreshSendButtonEnabled();

		updateFocus();
	}

	public void setListing(ListingDetail listing) {
		this.listing = listing;
	}

	public void setSendEmailCallbackListener(SendEmailCallbackListener listener){
		this.sendEmailCallbackListener = listener;
	}

	public void setDefaultRecipient1Address(String defaultRecipientAddress) {
		this.defaultRecipient1Address = defaultRecipientAddress;
	}

	private void refreshSendButtonEnabled() {
		boolean hasAnyValidRecipients = false;
		boolean hasAnyInvalidRecipients = false;

		for (RecipientViewHolder recipientViewHolder : Arrays.asList(recipient1ViewHolder, recipient2ViewHolder, recipient3ViewHolder, recipient4ViewHolder)) {
			if (recipientViewHolder.hasContent()) {
				if (recipientViewHolder.hasValidAddress()) {
					hasAnyValidRecipients = true;
				} else {
					hasAnyInvalidRecipients = true;
					break;
				}
			}
		}

		boolean enabled = hasAnyValidRecipients	&& !hasAnyInvalidRecipients && Strings.isEmailAddress(fromView.getText().toString()) && bodyView.length() > 0;

		sendButton.setEnabled(enabled);
	}

	public void setSuccessTrackingLabel(TrackingEvent.Label successTrackingLabel) {
		this.successTrackingLabel = successTrackingLabel;
	}

	/**
	 * Focus goes to the first recipient until some row holds a valid address, then to an empty
	 * sender field, then to the end of the body.
	 */
	private void updateFocus() {
		boolean hasValidRecipientAddress = false;
		for(RecipientViewHolder recipientViewHolder: Arrays.asList(recipient1ViewHolder, recipient2ViewHolder, recipient3ViewHolder, recipient4ViewHolder)) {
			if(recipientViewHolder.hasContent() && recipientViewHolder.hasValidAddress()) {
				hasValidRecipientAddress = true;
				break;
			}
		}

		if (!hasValidRecipientAddress) {
			recipient1ViewHolder.requestFocus();
		} else if (fromView.getText().length() == 0) {
			fromView.requestFocus();
			fromView.setSelection(0);
		} else {
			bodyView.requestFocus();

			Editable bodyText = bodyView.getText();
			bodyView.setSelection(bodyText.length());
		}
	}

	public static void sendListing(final RealtorActivity realtorActivity, ListingDetail listingDetail) {
		EmailDialogHandler emailDialogHandler = new EmailDialogHandler(realtorActivity, listingDetail);
		sendListing(realtorActivity, emailDialogHandler);
	}

	public static void sendListing(final RealtorActivity realtorActivity, ListingSummary listingSummary) {
		EmailDialogHandler emailDialogHandler = new EmailDialogHandler(realtorActivity, listingSummary);
		sendListing(realtorActivity, emailDialogHandler);
	}

	/**
	 * Builds the chooser with the agent item always first, so its index 0 matches the agent check
	 * in showEmailDialog; "email a friend" is always last. For example, with a stored agent
	 * address and one friend, the items are agent address, friend address, "email a friend".
	 */
	private static void sendListing(final RealtorActivity realtorActivity, EmailDialogHandler emailDialogHandler) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(realtorActivity.getActivity());
		builder.setTitle(R.string.email_listing_title);

		String agentEmail = emailDialogHandler.emailStore.getAgentEmail();
		String friend1Email = emailDialogHandler.emailStore.getFriend1Email();
		String friend2Email = emailDialogHandler.emailStore.getFriend2Email();
		CharSequence[] chSeq;
		ArrayList<String> itemList = new ArrayList<String>();

		if (!Strings.isEmptyOrWhiteSpace(agentEmail)) {
			itemList.add(agentEmail);
		} else {
			itemList.add(realtorActivity.getActivity().getResources().getString(R.string.email_my_agent));
		}

		if(!Strings.isEmptyOrWhiteSpace(friend1Email)) {
			itemList.add(friend1Email);
		}

		if(!Strings.isEmptyOrWhiteSpace(friend2Email)) {
			itemList.add(friend2Email);
		}

		itemList.add(realtorActivity.getActivity().getResources().getString(R.string.email_a_friend));
		chSeq = itemList.toArray(new CharSequence[itemList.size()]);

		builder.setItems(chSeq, emailDialogHandler);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Reveals the next hidden row in order 2, 3, 4. After the fourth, the add button's wrapper is
	 * hidden, so at most four recipients are possible.
	 */
	private class AddRecipientClickListener implements View.OnClickListener {
		@Override
		public void onClick(View button) {
			if (recipient2ViewHolder.isHidden()) {
				recipient2ViewHolder.show();
				recipient2ViewHolder.requestFocus();
			} else if (recipient3ViewHolder.isHidden()) {
				recipient3ViewHolder.show();
				recipient3ViewHolder.requestFocus();
			} else if (recipient4ViewHolder.isHidden()) {
				recipient4ViewHolder.show();
				recipient4ViewHolder.requestFocus();

				View addButtonWrapper = findViewById(R.id.add_email_recipient_wrapper);
				addButtonWrapper.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Attached to every recipient field, the sender and the body, so any edit re-runs the
	 * send-button check.
	 */
	private class SendButtonEnabler extends StubTextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			refreshSendButtonEnabled();
		}
	}

	private class SendEmailClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Collects non-blank addresses in row order; rows never revealed have empty fields and
			// add nothing.
			final List<String> toAddresses = Lists.newArrayList();

			addAddressIfExists(toAddresses, recipient1ViewHolder);
			addAddressIfExists(toAddresses, recipient2ViewHolder);
			addAddressIfExists(toAddresses, recipient3ViewHolder);
			addAddressIfExists(toAddresses, recipient4ViewHolder);

			// Newlines become HTML breaks and the text is then URL-encoded as UTF-8. For example,
			// "Hi\nBob" becomes "Hi<br>\nBob" and then "Hi%3Cbr%3E%0ABob".
			String body = bodyView.getText().toString().replace("\n", "<br>\n");
			String bodyText = "";

			try {
				bodyText = URLEncoder.encode(body, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}

			final String fromEmailAddress = fromView.getText().toString();

			SendEmailRequestBuilder builder = new SendEmailRequestBuilder(appInfo, listing, fromEmailAddress, bodyText, toAddresses);
			// The toast callback is chained first. Success tracking and the failure alert follow
			// it.
			apiGateway.makeRequest(builder, new ToastResponseCallbacks(getContext(), R.string.email_was_sent)
					.andThenCall(new ResponseCallbacks() {
						@Override
						public void onSuccess(ApiResponse responseObject) throws Exception {
							analyticTracker.track(new EmailFriendAgentSuccessTrackingEvent(listing.getListingId(),
									fromEmailAddress,
									toAddresses,
									successTrackingLabel));
						}

						@Override
						public void onFailure(ApiResponse responseObject) {
							Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_was_not_sent, new EmptyOnClickListener());
						}
					}));

			// Called right after the request is handed to the gateway, independent of its response
			// callbacks, so addresses are saved even if sending later fails.
			if(sendEmailCallbackListener != null){
				sendEmailCallbackListener.sendEmailCallback(toAddresses);
			}
			// The dialog closes at once; the result is reported only through the toast or the
			// error alert.
			dismiss();
		}

		private void addAddressIfExists(List<String> toAddresses, RecipientViewHolder recipientViewHolder){
			String address = recipientViewHolder.getAddress();
			if (!Strings.isEmptyOrWhiteSpace(address)) {
				toAddresses.add(address);
			}
		}
	}
	/**
	 * Receives the recipient list at send time; EmailDialogHandler uses it to remember agent and
	 * friend addresses for the next chooser.
	 */
	public interface SendEmailCallbackListener{
		public void sendEmailCallback(List<String> emails);
	}
}
