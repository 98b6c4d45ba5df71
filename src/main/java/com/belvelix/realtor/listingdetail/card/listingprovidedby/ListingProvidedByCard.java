package com.belvelix.realtor.listingdetail.card.listingprovidedby;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.mapitracking.EdwListingId;
import com.belvelix.network.mapitracking.EventPayloadWebLinkClicked;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.listener.DialPhoneClickListener;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.view.WebViewActivity;
import com.obdato.android.lib.R;

public class ListingProvidedByCard extends AbstractModelCardView<RealtyEntityDetail> {

	LinearLayout itemEntryHolderLayout;
	View brandingRoot;
	TextView brandingAgentName;
	TextView brandingAgentPhone;
	ImageView brandingAgentPhoto;
	View brandingAccentColor;
	View brandingPhotoFrame;
	View brandingAgentSection;
	View brandingOfficeSection;
	TextView brandingOfficeName;
	TextView brandingOfficePhone;
	ImageView brandingOfficePhoto;
	View brandingOfficePhotoFrame;
	View brandingRealtorPrefix;
	View brandingRealtorLogo;
	View brandingSeparator;

	/**
	 * Set once the display event has been sent, so repeated visibility checks send it only once
	 * per bind.
	 */
	private boolean impressionTracked = false;

	public ListingProvidedByCard(Context context) {
		super(context);
	}

	public ListingProvidedByCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void hideCard() {
		setVisibility(View.GONE);
		// Rows are dropped on hide so that a later bind never appends to stale entries.
		itemEntryHolderLayout.removeAllViews();
	}

	@Override
	protected void bindModel() {
		impressionTracked = false;
		setVisibility(View.VISIBLE);
		// Cleared first because entries are appended with addView; binding twice without this
		// would show every row twice.
		itemEntryHolderLayout.removeAllViews();

		if (getModel().getClientProviderData() != null
				&& getModel().getClientProviderData().length != 0) {
			setVisibility(VISIBLE);
			ClientProviderItemEntry[] itemEntries = getModel().getClientProviderData();
			boolean isBlankRow = false;
			for (ClientProviderItemEntry itemEntry : itemEntries) {
				ListingProvidedByCardItemEntry listingProvidedByCardItemEntry = new ListingProvidedByCardItemEntry(getContext());
				listingProvidedByCardItemEntry.setRealtyEntityDetail(getModel());
				if (isBlankRow) {
					isBlankRow = !isBlankRow;
					listingProvidedByCardItemEntry
							.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alternate_item_entry_background));
				} else {
					isBlankRow = !isBlankRow;
				}
				listingProvidedByCardItemEntry.setModel(itemEntry);
				itemEntryHolderLayout.addView(listingProvidedByCardItemEntry);
			}

			if (Strings.isNotBlank(getSourceCopyrightText())) {
				addSourceCopyrightItem(isBlankRow);
			}
		} else {
			itemEntryHolderLayout.removeAllViews();
			// The card is hidden here, but bindBranding below makes it visible again when branding
			// is shown, so branding alone keeps the card on screen.
			setVisibility(GONE);
		}

		// Runs on every bind, with or without entries. bindBranding reads getAgentBrokerBranding
		// without a null check, so the model must supply a branding object.
		bindBranding(getModel());
	}

	@Override
	protected void injectViews() {
		ButterKnife.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ldp_listing_provided_by_card;
	}

	@Override
	protected RealtyEntityDetail getMockObject() {
		return null;
	}

	/**
	 * Visibility is judged from the card's top edge in window coordinates, compared with the
	 * card's own height. With a height of 400, a top of 150 counts as visible and sends the event.
	 * A top of 0 or less, or of 400 or more, does not.
	 */
	public void trackImpressionIfVisible() {
		//only track impression if the card is (at least partially) on the screen, and we havent already tracked it
		int location[] = new int[2];
		getLocationInWindow(location);
		boolean isVisible = location[1] < getHeight() && location[1] > 0;
		if (isVisible && !impressionTracked) {
			sendAdditionalInfoDisplayedEvent(getModel());
			impressionTracked = true;
		}
	}

	private String getSourceCopyrightText() {

		return (getModel().getListingSource() != null && getModel().getListingSource().getCopyright() != null
				&& Strings.isNotBlank(getModel().getListingSource().getCopyright().text)) ? getModel().getListingSource()
				.getCopyright().text : "";
	}

	private void addSourceCopyrightItem(boolean isBlankRow) {
		ClientProviderItemEntry itemEntry = new ClientProviderItemEntry();
		itemEntry.item = getResources().getString(R.string.source_copyright);
		itemEntry.text = getSourceCopyrightText();
		ListingProvidedByCardItemEntry listingProvidedByCardItemEntry = new ListingProvidedByCardItemEntry(
				getContext());
		listingProvidedByCardItemEntry.setRealtyEntityDetail(getModel());
		if (isBlankRow) {
			listingProvidedByCardItemEntry.setBackgroundColor(ContextCompat.getColor(
					getContext(), R.color.alternate_item_entry_background));
		}
		listingProvidedByCardItemEntry.setModel(itemEntry);
		itemEntryHolderLayout.addView(listingProvidedByCardItemEntry);
	}

	/**
	 * Displays the branding row: agent name+phone+photo and office name+phone+photo.
	 */
	protected void bindBranding(final ListingDetail detail) {
		// The whole branding row, and every section in it, is hidden or shown on each bind, so
		// views left from a previous model do not stay visible.
		AgentBrokerBranding branding = detail.getAgentBrokerBranding();
		boolean showBranding = branding.shouldShowBranding();
		brandingRoot.setVisibility(showBranding ? VISIBLE : GONE);
		if (showBranding) {
			setVisibility(View.VISIBLE);

			// Counts the sections shown. The separator appears only when both agent and office are
			// shown, that is when the count reaches 2.
			int showBrandingColumns = 0;

			boolean showAgent = branding.shouldShowAgent();
			brandingAgentSection.setVisibility(showAgent ? VISIBLE : GONE);
			if (showAgent) {
				showBrandingColumns++;
				// bindHtmlText must run before bindWebLink. bindWebLink skips any view that is not
				// VISIBLE, and bindHtmlText hides the name when it is null, so a missing name
				// never gets a link.
				bindHtmlText(brandingAgentName, branding.getAgentName());
				bindWebLink(brandingAgentName, branding.getAgentProfileUrl(), detail, detail.getAgentAdvertiser(), EventPayloadWebLinkClicked.LINK_TYPE_AGENT_PROFILE);

				// The realtor prefix and logo are always shown or hidden together.
				boolean showRealtorBranding = branding.shouldShowRealtorLogo();
				brandingRealtorPrefix.setVisibility(showRealtorBranding ? VISIBLE : GONE);
				brandingRealtorLogo.setVisibility(showRealtorBranding ? VISIBLE : GONE);
				bindHtmlText(brandingAgentPhone, branding.getAgentPhone());
				bindPhoneClick(brandingAgentPhone, detail, detail.getAgentAdvertiser());
				bindPhotoWithAccent(brandingAgentPhoto, branding.getAgentPhotoUrl(), brandingPhotoFrame,
						brandingAccentColor, branding.getAccentColor());
			}

			boolean showOffice = branding.shouldShowOffice();
			brandingOfficeSection.setVisibility(showOffice ? VISIBLE : GONE);
			if (showOffice) {
				showBrandingColumns++;
				bindHtmlText(brandingOfficeName, branding.getOfficeName());
				bindWebLink(brandingOfficeName, branding.getOfficeWebsiteUrl(), detail, detail.getOfficeAdvertiser(), EventPayloadWebLinkClicked.LINK_TYPE_OFFICE_WEBSITE);
				bindHtmlText(brandingOfficePhone, branding.getOfficePhone());
				bindPhoneClick(brandingOfficePhone, detail, detail.getOfficeAdvertiser());
				bindPhoto(brandingOfficePhoto, branding.getOfficePhotoUrl(), brandingOfficePhotoFrame);
			}
			// Set only inside the branding branch, so when branding is hidden the separator keeps
			// its previous state under the hidden root.
			brandingSeparator.setVisibility(showBrandingColumns > 1 ? VISIBLE : GONE);
		}
	}

	/**
	 * Does nothing when the view or URL is null or the view is hidden, so the text keeps its
	 * colour and gets no click handler. Otherwise the text is coloured as a link. A tap opens the
	 * URL in WebViewActivity and then sends one event: the generic web-link event with linkType
	 * when web-link tracking is enabled in SettingStore, or else the office-website event, which
	 * is used for agent and office links alike.
	 */
	private void bindWebLink(final TextView textView, final String url, final ListingDetail detail, final Advertiser advertiser, final String linkType) {
		if (textView == null
				|| url == null
				|| textView.getVisibility() != View.VISIBLE) {
			return;
		}

		textView.setTextColor(ContextCompat.getColor(getContext(), R.color.ldp_link_text));

		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (detail != null) {
					v.getContext().startActivity(
							WebViewActivity.createIntent(url));
					if (SettingStore.getInstance().isWebLinkTrackingEnabled()) {
						sendWebLinkClickEvent(detail, linkType);
					} else {
						sendOfficeWebsiteClickEvent(detail, advertiser);
					}
				}
			}
		});
	}

	/**
	 * The channel type is derived from the tracking item, using flags for recently-sold and
	 * not-for-sale status. The EdwListingId object only carries that value into the builder.
	 */
	private void sendOfficeWebsiteClickEvent(ListingDetail detail, Advertiser advertiser) {
		EdwListingId ed = new EdwListingId();
		ed.channelType = TrackingUtil.getChannelTypeFromItem(detail.getTrackingItem(), detail.getPropertyStatus() == PropertyStatus.recently_sold, detail.getPropertyStatus() == PropertyStatus.not_for_sale);
		AnalyticEventBuilder analyticEventBuilder =
				new AnalyticEventBuilder()
						.setPatternId(EdwPatternId.SELECT_OFFICE_WEBSITE)
						.setPageName(TrackingUtil.getPageNameFromItem(detail.getTrackingItem()))
						.setAdType(TrackingUtil.getAdTypeFromDetail(getModel()))
						.setEdwListingId(EdwHelpers.toListingId(getModel()))
						.setChannelType(ed.channelType);
		{
			// An advertiser id of 0 is treated as absent and left off the event, and so is a blank
			// turbo campaign id.
			if (advertiser != null && advertiser.advertiserId != 0) {
				analyticEventBuilder.setAdvertiserId(advertiser.advertiserId);
			}
			if (Strings.isNotBlank(getModel().getListingTurboCampaignId())) {
				analyticEventBuilder.setTurboCampaignId(getModel().getListingTurboCampaignId());
			}
			// This replaces the ad type set above: new-home-plan listings report SHOWCASE, and all
			// other listings keep the ad type taken from the detail.
			if (EdwHelpers.toListingId(getModel()).channelType == ChannelType.NEW_HOME_PLAN) {
				analyticEventBuilder.setAdType(AdType.SHOWCASE);
			} else {
				analyticEventBuilder.setAdType(TrackingUtil.getAdTypeFromDetail(getModel()));
			}
			analyticEventBuilder.send();
		}
	}

	private void sendWebLinkClickEvent(ListingDetail detail, String linkType) {
		AnalyticEventBuilder eventBuilder = new AnalyticEventBuilder();
		eventBuilder.setAction(Action.LDP_WEBLINK_CLICK);
		addTrackingFields(detail, eventBuilder);
		eventBuilder.setLinkType(linkType);
		eventBuilder.send();
	}

	private void sendAdditionalInfoDisplayedEvent(ListingDetail detail) {
		AnalyticEventBuilder eventBuilder = new AnalyticEventBuilder();
		eventBuilder.setAction(Action.LDP_ADDITIONAL_INFO_DISPLAYED);
		addTrackingFields(detail, eventBuilder);
		eventBuilder.send();
	}

	/**
	 * Shared by the web-link and display events. It adds the card's list tracking item and the
	 * detail's own tracking item, then the source, page number, rank and the model's turbo
	 * campaign id.
	 */
	private void addTrackingFields(ListingDetail detail, AnalyticEventBuilder eventBuilder) {
		eventBuilder.addMapiTrackingListItem(mapiTrackingListItem)
				.addMapiTrackingListItem(detail.getMapiTrackingItem())
				.setSource(trackingSource)
				.setPageNumber(pageNumber)
				.setRank(rank)
				.setTurboCampaignId(getModel().getTurboCampaignId());
	}

	/**
	 * With no model or advertiser, nothing is styled or bound. The number is coloured black. The
	 * dial handler is attached only when the device can make phone calls, so elsewhere the number
	 * is plain text. On the path from bindModel the model is getModel(), a RealtyEntityDetail, so
	 * the cast in the handler holds.
	 */
	private void bindPhoneClick(final TextView phoneNumberView, final ListingDetail model,  final Advertiser advertiser) {
		if (phoneNumberView == null || model == null || advertiser == null) {
			return;
		}

		phoneNumberView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

		if (AndroidPhoneInfo.canMakePhoneCalls(getContext())) {
			phoneNumberView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (model != null) {

						new DialPhoneClickListener((RealtyEntityDetail) model, advertiser, true).onClick(v);
					}
				}
			});
		}
	}

	/**
	 * A null URL hides the whole frame and leaves the accent view untouched. Otherwise the image
	 * loads with a grey placeholder and the accent view takes the parsed colour. A string that
	 * Color.parseColor rejects, such as "notacolor", falls back to the grey accent; "#FF8800" is
	 * used as given.
	 */
	private void bindPhotoWithAccent(final ImageView imageView, final String url, final View frameView, final View accentView, final String accentColorString) {
		if (url == null) {
			frameView.setVisibility(GONE);
		} else {
			Glide.with(getContext()).load(url).a().a(R.drawable.grey_placeholder).into(imageView);
			int accentColor = ContextCompat.getColor(getContext(), R.color.grey_advantage_accent);
			if (accentColorString != null) {
				try {
					accentColor = Color.parseColor(accentColorString);
				} catch (IllegalArgumentException e) {
					// use default
				}
			}
			accentView.setBackgroundColor(accentColor);
			frameView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Works like bindPhotoWithAccent but with no placeholder and no accent: a null URL hides the
	 * frame, and otherwise the image loads and the frame is shown.
	 */
	private void bindPhoto(final ImageView imageView, final String url, final View frameView) {
		if (url == null) {
			frameView.setVisibility(GONE);
		} else {
			Glide.with(getContext()).load(url).into(imageView);
			frameView.setVisibility(VISIBLE);
		}
	}

	/**
	 * A null html hides the view, so a later bindWebLink call skips it. The text is parsed as
	 * HTML, so tags in names and phone numbers render as formatting rather than appearing
	 * literally.
	 */
	private void bindHtmlText(final TextView textView, final String html) {
		if (textView == null || html == null) {
			textView.setVisibility(GONE);
			return;
		} else {
			textView.setText(Html.fromHtml(html));
			textView.setVisibility(VISIBLE);
		}
	}

}
