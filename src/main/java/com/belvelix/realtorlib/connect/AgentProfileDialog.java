/*
 * A full-screen dialog that shows the client's connected agent and offers actions on it: email,
 * call, open the agent's bio or website, open suggested listings, and disconnect. onCreate binds
 * the views and asks the AgentSuggested cache to refresh. It then registers a listener so each
 * cache change re-runs update(), which reads the agent from Connection and shows only the controls
 * whose data is present. onStop removes that listener, so the register/remove pair must stay
 * matched. Search requests are passed to a launcher built from the activity that was visible when
 * the dialog was constructed.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.listing.EmailDialogHandler;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.BasicActionBar;

public class AgentProfileDialog extends Dialog implements View.OnClickListener, Search.DialogLauncher {
	public TextView agentName;
	public TextView agentOffice;
	public TextView agentSlogan;
	public TextView suggestedListingText;
	public TextView agentPhoneNumber;
	public TextView disconnectText;
	RelativeLayout suggestedCell;
	public TextView suggestedListingLabel;
	/**
	 * Keeps the label's layout text, captured in onCreate, so update() can put it back after a
	 * zero count has replaced it with the no-suggestions message.
	 */
	private CharSequence suggestedListingLabelText;
	LinearLayout callButton;
	LinearLayout emailButton;
	RelativeLayout viewAgentsWebsite;
	RelativeLayout viewAgentsProfile;
	ImageView agentPhoto;
	/**
	 * Both set by update() from the agent's first phone entry, or null when the agent has no
	 * phones; the call handler reads phoneNumber later.
	 */
	String phoneNumber;
	String extnNumber;
	String suggestedListingCount;
	Search.DialogLauncherImpl searchDialogLauncher;
	boolean stopped = false;
	DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
	Context mContext;

	/**
	 * Fires on each AgentSuggested cache change: re-runs update() so the count and label follow
	 * the cache, then invalidates the suggested cell so it redraws.
	 */
	OnChange.Listener<ContentCache.Listing<Content.Listing>> agentSuggestedListener = new OnChange.Listener<ContentCache.Listing<Content.Listing>>() {
		@Override
		public void onChange(ContentCache.Listing<Content.Listing > content) {
			update();
			suggestedCell.invalidate();
		}
	};

	/**
	 * Taken once, when the instance is created, not when it is shown; onCreate hands it to the
	 * search launcher.
	 */
	RealtorActivity realtorActivity = ActivityLifecycleHandler.getVisibleActivity();

	public AgentProfileDialog(Context context) {
		super(context, Dialogs.FULL_SCREEN);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleHandler.onCreate();
		setContentView(R.layout.agent_profile);

		// The refresh is requested before the listener is added at the end of onCreate; the
		// update() call there shows whatever the cache holds at that moment.
		ContentCache.AgentSuggested.getInstance().refresh(true);

		BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(R.string.action_bar_my_agent);
		actionBar.setDialogLifecycleHandler(lifecycleHandler);

		agentName = (TextView)findViewById(R.id.agent_name);
		agentOffice = (TextView)findViewById(R.id.agent_office);
		agentSlogan = (TextView)findViewById(R.id.agent_slogan);
		agentPhoto = (ImageView)findViewById(R.id.agent_image);
		suggestedListingText = (TextView)findViewById(R.id.suggested_listing_count);
		disconnectText = (TextView)findViewById(R.id.disconnect);
		suggestedCell = (RelativeLayout)findViewById(R.id.suggested_cell);
		suggestedListingLabel = (TextView)findViewById(R.id.suggested_listing_label);
		// Read before update() runs, because update() may overwrite this label's text.
		suggestedListingLabelText = suggestedListingLabel.getText();
		emailButton = (LinearLayout)findViewById(R.id.email_agent);
		callButton = (LinearLayout)findViewById(R.id.call_agent);
		viewAgentsProfile = (RelativeLayout)findViewById(R.id.view_agents_profile);
		viewAgentsWebsite = (RelativeLayout)findViewById(R.id.view_agents_website);
		agentPhoneNumber = (TextView)findViewById(R.id.agent_phone_number);

		disconnectText.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		viewAgentsWebsite.setOnClickListener(this);
		viewAgentsProfile.setOnClickListener(this);

		// EVENT - Now on the Agent Profile screen
		Edw.getInstance().fireEvent70(Edw.PageName.PAGE_MY_AGENT_PROFILE, Edw.ChannelType.FIND_HOME);

		// Added here and removed in onStop; without the removal, cache changes would keep calling
		// update() on this dialog's views after it stops.
		ContentCache.AgentSuggested.getInstance().addListener(agentSuggestedListener);
		searchDialogLauncher = new Search.DialogLauncherImpl(realtorActivity);

		update();
	}

	@Override
	protected void onStop() {
		super.onStop();
		lifecycleHandler.onStop();
		ContentCache.AgentSuggested.getInstance().removeListener(agentSuggestedListener);
	}

	/**
	 * Shows a cancelable progress dialog, then asks the member service to remove the member from
	 * the client group. Success dismisses the progress dialog and this dialog; failure dismisses
	 * the progress dialog and shows an error alert.
	 */
	void disconnectAgent() {
		final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources()
				.getString(R.string.disconnecting_please_wait));
		progressDialog.setCancelable(true);

		try {
			// The request is issued between beginControl and endControl so it runs under this
			// dialog's request controller; the finally block ends control even if removeFromGroup
			// throws.
			RequestController.beginControl(lifecycleHandler.getRequestController());

			ACMemberService.getInstance().removeFromGroup(Connection.getInstance().getMemberId(),
					Connection.getInstance().getClientGroupId(), new Callbacks<Void, ApiResponse>() {
						@Override
						public void onSuccess(Void successObject) throws Exception {
							super.onSuccess(successObject);
							progressDialog.dismiss();
							AgentProfileDialog.this.dismiss();
						}

						@Override
						public void onFailure(ApiResponse failureObject) {
							super.onFailure(failureObject);
							progressDialog.dismiss();
							Dialogs.showModalAlert(AgentProfileDialog.this.getContext(), R.string.error, R.string.disconnecting_agent_fail,
									new EmptyOnClickListener());
						}
					});
		} finally {
			RequestController.endControl();
		}
	}

	void update() {
		// Stored as a string for display and parsed back with Integer.valueOf below, e.g. 3
		// entries becomes "3" and then 3.
		suggestedListingCount = String.valueOf(ContentCache.AgentSuggested.getInstance().getTotalEntries());
		RdcAgent connectedAgent = Connection.getInstance().getClientRdcAgentProvider().get();

		if(connectedAgent != null) {
			// Only the first phone in the list is used; its number is split into a cleaned number
			// and an extension.
			if (connectedAgent.getPhoneList().size() > 0) {
				phoneNumber = Strings.formatToGetValidPhoneNumber(((Phone) connectedAgent.getPhoneList().get(0)).number);
				extnNumber = Strings.formatToGetExtn(((Phone) connectedAgent.getPhoneList().get(0)).number);
			} else {
				phoneNumber = null;
				extnNumber = null;
			}

			agentName.setText(connectedAgent.getName());
			// These checks only ever make views visible, never hide them, so anything not shown
			// here keeps the visibility set by the layout.
			if (!Strings.isEmptyOrWhiteSpace(connectedAgent.getSocialBioUrl())) {
				viewAgentsProfile.setVisibility(View.VISIBLE);
			}

			if (!Strings.isEmptyOrWhiteSpace(connectedAgent.getEmail())) {
				emailButton.setVisibility(View.VISIBLE);
			}

			if (!Strings.isEmptyOrWhiteSpace(connectedAgent.getWebsiteUrl())) {
				viewAgentsWebsite.setVisibility(View.VISIBLE);
			}

			if (!Strings.isEmptyOrWhiteSpace(phoneNumber)) {
				// The call button needs both a number and phone support on the device, while the
				// number text is shown whenever a number exists.
				if (AndroidPhoneInfo.isPhoneSupportAvailable(getContext())) {
					callButton.setVisibility(View.VISIBLE);
				}

				agentPhoneNumber.setVisibility(View.VISIBLE);

				// With an extension the text is tel_text + number + extn_text + extension; without
				// one it is tel_text + number.
				if (!Strings.isEmptyOrWhiteSpace(extnNumber)) {
					agentPhoneNumber.setText(getContext().getResources().getString(R.string.tel_text)
							+ phoneNumber + getContext().getResources().getString(R.string.extn_text) + extnNumber);
				} else {
					agentPhoneNumber.setText(getContext().getResources().getString(R.string.tel_text) + phoneNumber);
				}
			}
			agentOffice.setText(connectedAgent.getOfficeName());
			Glide.with(mContext).load(connectedAgent.getPhotoUrl()).into(agentPhoto);
			agentSlogan.setText(connectedAgent.getSlogan());

			// A zero count swaps in the no-suggestions text and style and hides the count and its
			// link. Any other count restores the saved label, shows the count and makes the cell
			// clickable, which is the only place the cell gets its click listener.
			if (Integer.valueOf(suggestedListingCount) == 0) {
				suggestedListingLabel.setText(getContext().getResources().getString(R.string.no_suggested_listings));
				suggestedListingLabel.setTextAppearance(getContext(), R.style.no_suggested_requested_client);
				suggestedListingText.setVisibility(View.INVISIBLE);
				findViewById(R.id.suggested_listing_link).setVisibility(View.INVISIBLE);
			} else {
				suggestedListingLabel.setText(suggestedListingLabelText);
				suggestedListingText.setVisibility(View.VISIBLE);
				findViewById(R.id.suggested_listing_link).setVisibility(View.VISIBLE);
				suggestedListingText.setText(suggestedListingCount);
				suggestedCell.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Picks the action by the clicked view's id; each id matches a view given this listener in
		// onCreate or update().
		if(v.getId() == R.id.email_agent) {
			MyAgentEmailDialog dialog = new MyAgentEmailDialog(getContext());
			dialog.setRequestOrigin(EmailDialogHandler.RequestOrigin.MY_AGENT_PROFILE);
			Dialogs.registerDialog(dialog);
			dialog.show();
		} else if(v.getId() == R.id.call_agent) {
			Resources res = getContext().getResources();

			// Asks for confirmation with an empty title and the message call_agent + number +
			// question_mark; the call happens only through the confirm button's listener.
			Dialogs.showModalAlert(getContext(), "", (res.getString(R.string.call_agent) + phoneNumber
					+ res.getString(R.string.question_mark)), null, res.getString(R.string.cancel),
					new EmptyOnClickListener(), res.getString(R.string.call_agent), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Lead tracking is skipped when inOmnitureTest is set, but the dial
							// below runs in both cases.
							if (!RealtorBaseApplication.inOmnitureTest) {
								// One new id is shared by both lead events, so the EDW event and
								// the Lead record carry the same value.
								String leadGuid = DeviceIdStore.makeNewUuiid();
								// EVENT - 436: RDC Lead - Call and say it’s a Lead
								Edw.getInstance().fireEvent436(leadGuid, Edw.ChannelType.FIND_HOME);
								// Track the call as a lead
								Lead.fireEvent436(leadGuid, phoneNumber);
							}
							Phones.dial(getContext(), phoneNumber);
						}
			});
		} else if(v.getId() == R.id.view_agents_profile) {
			// Reads the agent again at click time rather than using data kept from update();
			// nothing happens if no agent is connected.
			RdcAgent connectedAgent = Connection.getInstance().getClientRdcAgentProvider().get();
			if(connectedAgent != null) {
				Uri uri = Uri.parse(connectedAgent.getSocialBioUrl());
				Intent viewProfile = new Intent(android.content.Intent.ACTION_VIEW, uri);
				getContext().startActivity(viewProfile);
			}
		} else if(v.getId() == R.id.view_agents_website) {
			RdcAgent connectedAgent = Connection.getInstance().getClientRdcAgentProvider().get();
			if(connectedAgent != null) {
				// EVENT - 448: Agent Website - User has clicked View Agent's Website link
				Edw.getInstance().fireEvent448(Edw.ChannelType.FIND_HOME);
				Uri uri = Uri.parse(connectedAgent.getWebsiteUrl());
				Intent viewWebsite = new Intent(android.content.Intent.ACTION_VIEW, uri);
				getContext().startActivity(viewWebsite);
			}
		} else if(v.getId() == R.id.disconnect) {
			// Shows a confirmation alert first; disconnectAgent runs only when the disconnect
			// button is pressed.
			Dialogs.showModalAlert(getContext(),
					R.string.agent_disconnect, R.string.you_are_about_to_disconnect, android.R.drawable.ic_dialog_alert,
					R.string.cancel, new EmptyOnClickListener(),
					R.string.disconnect, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							disconnectAgent();
						}
					});
		} else if(v.getId() == R.id.suggested_cell) {
			// Reachable only after update() saw a non-zero count, since that is where the cell
			// gets its click listener.
			Intent intent = SearchResultsActivity.intentForAgentSuggestedListings();
			getContext().startActivity(intent);
		}
	}

	@Override
	public boolean onActionBarSearch() {
		return searchDialogLauncher.onActionBarSearch();
	}

	@Override
	public boolean onOptionMenuSearch() {
		return searchDialogLauncher.onOptionMenuSearch();
	}

	@Override
	public boolean onSearchRequested() {
		// This dialog is dismissed only when the launcher reports that it opened search; otherwise
		// false is returned and the dialog stays open.
		boolean launched = searchDialogLauncher.onDeviceButtonSearch();
		if (launched) {
			this.dismiss();
			return true;
		}
		return false;
	}
}
