/*
 * Shows a dialog for emailing a listing's agent, with the sender, the body text and the
 * recipient's name prefilled. The order of calls matters: show(events) runs onCreate, which binds
 * the views and wires the send button. setContent must come after that, because it writes into
 * those views. On send, the tracking events get the sender address and the request is made. Its
 * callbacks re-enable the button, toast, dismiss, track the events on success and show an alert on
 * failure.
 */
package com.belvelix.realtor.listing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.DismissDialogResponseCallbacks;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.command.ViewDisablerCallback;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.EmailInquiryLeadTrackingEvent;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewEnabler;

public class EmailAgentOrBrokerDialog extends Dialog {
	@Inject
	CurrentUserStore currentUserStore;

	@Inject
	ApiGateway apiGateway;

	@Inject
	AppInfo appInfo;

	/**
	 * Events passed to show(events); each is stamped with the sender address on send and tracked
	 * only after a successful response.
	 */
	private EmailInquiryLeadTrackingEvent[] trackOnSuccesses;

	private EditText fromField;
	private TextView toField;
	private EditText bodyField;
	private ListingDetail listingDetail;
	private AnalyticTracker analyticTracker;

	@Inject
	public EmailAgentOrBrokerDialog(Context context) {
		super(context, R.style.CustomThemeLightNoTitleBar);

		// The activity supplies the tracking page id, so any other context is rejected.
		if (!(context instanceof RealtorActivity)) {
			throw new IllegalArgumentException("The context for EmailAgentOrBrokerDialog is not a RealtorActivity");
		}

		analyticTracker = new AnalyticTracker(((RealtorActivity) context).getTrackingPageId());
	}

	/**
	 * super.show() runs onCreate on first display, so the views exist before the caller goes on to
	 * setContent; the events are only read later, on send.
	 */
	public void show(EmailInquiryLeadTrackingEvent[] trackOnSuccesses) {
        super.show();
        this.trackOnSuccesses = trackOnSuccesses;
	}

	@Override
	@Deprecated
	public void show() {
		// Blocks the plain show() so the dialog is never opened without success events, which the
		// send handler iterates.
		throw new IllegalStateException("Call show(TrackingEvent) instead");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_agent_or_broker_dialog);

		fromField = (EditText) findViewById(R.id.email_from_field);
		toField = (TextView) findViewById(R.id.email_to_field);
		bodyField = (EditText) findViewById(R.id.email_body_field);
		final View sendButton = findViewById(R.id.send_email_button);

		String userEmail = currentUserStore.getUserEmail();
		// Prefills only a stored address that is non-blank and well-formed; otherwise the sender
		// field stays empty and updateFocus puts the cursor there.
		if (!Strings.isEmptyOrWhiteSpace(userEmail) && Strings.isEmailAddress(userEmail)) {
			fromField.setText(userEmail);
		}

		// The send button stays disabled until both the sender and the body have text.
		ViewEnabler.enableWhenAllHaveText(sendButton, fromField, bodyField);

		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String fromEmail = fromField.getText().toString();

				// The sender is written into the events before the request, so the later success
				// tracking reports the address actually used.
				for (EmailInquiryLeadTrackingEvent e : trackOnSuccesses) {
					e.setFrom(fromEmail);
				}

				ApiRequestBuilder builder = new SendAgentOrBrokerEmailRequestBuilder(appInfo,
						currentUserStore,
						listingDetail,
						fromEmail,
						bodyField.getText().toString(),
						SendAgentOrBrokerEmailRequestBuilder.SendTo.AGENT);
				// Callbacks are chained in order: re-enable the button, toast, dismiss this
				// dialog, track the success events, then a final callback that only acts on
				// failure by showing a modal alert.
				apiGateway.makeRequest(
						builder,
						new ViewDisablerCallback(sendButton)
						.andThenCall(new ToastResponseCallbacks(getContext(), R.string.email_was_sent))
						.andThenCall(new DismissDialogResponseCallbacks(EmailAgentOrBrokerDialog.this))
						.andThenCall(new SendTrackingEventOnSuccess())
						.andThenCall(new ResponseCallbacks() {
					@Override
					public void onSuccess(ApiResponse responseObject) throws Exception {

					}

					@Override
					public void onFailure(ApiResponse responseObject) {
						Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_was_not_sent, new EmptyOnClickListener());
					}
				}));
			};
		});
		updateFocus();
	}

	/**
	 * Needs onCreate to have run, since toField and bodyField are set there; the listing is kept
	 * for the send request.
	 */
	public void setContent(ListingDetail listingDetail, int titleStringId, int emailBodyStringId, AgentBroker agentBroker) {
		this.listingDetail = listingDetail;
		((TextView)findViewById(R.id.title)).setText(titleStringId);
		toField.setText(agentBroker.getName());
		setEmailBodyField(listingDetail, toField.getResources().getString(emailBodyStringId));
		updateFocus();
	}

	private void setEmailBodyField(ListingDetail listingDetail, String introText) {
		String address = listingDetail.getAddress();

		if (address != null) {
			address = address.trim();
		}

		String mlsId = listingDetail.getSourceListingId();
		String mls;

		// A blank listing id contributes no MLS part at all, rather than an empty "(MLS ID )".
		if (Strings.isEmptyOrWhiteSpace(mlsId)) {
			mls = null;
		} else {
			mls = "(MLS ID " + mlsId + ")";
		}

		String addressAndMls = Join.join(" ", address, mls);

		String location;

		// With neither an address nor an id, the text falls back to "a property".
		if (Strings.isEmptyOrWhiteSpace(addressAndMls)) {
			location = "a property";
		} else {
			location = addressAndMls;
		}
		bodyField.setText(introText+ " " + location + ".  ");
	}

	/**
	 * Puts the cursor where typing is needed next: the start of an empty sender field, otherwise
	 * the end of the body so the prefilled intro is kept.
	 */
	private void updateFocus() {
		if (fromField.getText().length() == 0
				) {
			fromField.requestFocus();
			fromField.setSelection(0);
		} else {
			bodyField.requestFocus();

			Editable bodyText = bodyField.getText();
			bodyField.setSelection(bodyText.length());
		}
	}

	private class SendTrackingEventOnSuccess extends ResponseCallbacks {
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			for (EmailInquiryLeadTrackingEvent e : trackOnSuccesses) {
				analyticTracker.track(e);
			}
		}
	}
}
