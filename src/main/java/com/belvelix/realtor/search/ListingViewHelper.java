/*
 * Fills listing summary rows and listing detail screens with address, price, photos, map controls
 * and agent/broker contact sections, and attaches click listeners that dial phones, open websites,
 * start map or directions activities, or show an email inquiry dialog. The constructor injects the
 * annotated fields and builds one analyticTracker from the activity's tracking page id. The
 * non-static inner listener classes use that tracker and the injected providers through the
 * enclosing helper. Both populateListingSummaryView and initiallyPopulateListingDetailView fill
 * their shared fields through populateListingBasicsView. Email clicks follow one template:
 * validateLead, then the dialog with getSuccessTrackingEvents, then trackLead on every click.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtor.image.RemoteImageLoader;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.listing.AgentBroker;
import com.belvelix.realtor.listing.EmailAgentOrBrokerDialog;
import com.belvelix.realtor.listing.LdpSubsection;
import com.belvelix.realtor.listing.ListingDetail;
import com.belvelix.realtor.listing.ListingOpenHouse;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtor.map.StreetViewLaunchingOnClickListener;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.AskQuestionLeadTrackingEvent;
import com.belvelix.realtor.tracking.EmailAgentBrokerTrackingEvent;
import com.belvelix.realtor.tracking.EmailInquiryLeadTrackingEvent;
import com.belvelix.realtor.tracking.ListingViewTrackingEvent;
import com.belvelix.realtor.tracking.PhoneLeadTrackingEvent;
import com.belvelix.realtor.tracking.RequestDetailsLeadTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent.Label;
import com.belvelix.realtor.tracking.WebLeadTrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.AndroidAppInfo;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewUtil;

public class ListingViewHelper
{
	/**
	 * These fields are filled by injectMembers in the constructor rather than through constructor
	 * parameters, so they are unset until that call returns.
	 */
	@Inject
	private RemoteImageLoader remoteImageLoader;

	@Inject
	private Provider<BigErrorDialog> bigErrorDialogProvider;

	@Inject
	private Provider<EmailAgentOrBrokerDialog> emailAgentDialogProvider;

	@Inject
	RealtorLocationService realtorLocationService;

	@Inject
	private SavedListings savedListings;

	@Inject
	AppInfo appInfo;

	@Inject
	ApiGateway apiGateway;

	@Inject
	DateProvider dateProvider;

	/**
	 * Built once per helper. Every inner listener below records its lead and view events through
	 * this single tracker.
	 */
	private AnalyticTracker analyticTracker;

	/**
	 * Stays null unless the activity reports its lifecycle. It is passed unchanged to
	 * remoteImageLoader on every setImage call.
	 */
	private RemoteImageLoader.Listener imageLoaderListener;

	public ListingViewHelper(RealtorActivity realtorActivity)
	{
		// Must run first, because every @Inject field above is assigned here and later calls read
		// them.
		RealtorApplication.getInstance().getInjector().injectMembers(this);
		analyticTracker = new AnalyticTracker(realtorActivity.getTrackingPageId());
		// Only lifecycle-reporting activities get an image loader listener. For other activities,
		// images load with a null listener.
		if (realtorActivity instanceof ActivityLifecycle.Reporter)
		{
			final ActivityLifecycle.Reporter reporter = (ActivityLifecycle.Reporter)realtorActivity;
			imageLoaderListener = new RemoteImageLoader.Listener()
			{
				// Returns true once the activity is STOPPED, so the loader's cancel query follows
				// the activity's current state at load time.
				public boolean cancelLoad(ImageView imageView)
				{
					return reporter.getState() == ActivityLifecycle.State.STOPPED;
				}
			};
		}
	}

	/**
	 * The summary row reuses the basic field logic with the listing's own expired flag, then adds
	 * thumbnail decoration on top.
	 */
	public void populateListingSummaryView(final View summaryView, final ListingSummary listing,
			final SearchResultsActivity.SearchStrategy strategy)
	{
		populateListingBasicsView(summaryView, listing, listing.isExpired());

		final TextView photoCountView = (TextView)summaryView.findViewById(R.id.photo_count);

		// The anonymous subclass maps each hook of ThumbnailBlingGenerator onto a concrete change
		// in this row. The decorate call at the end uses the date provider, saved listings and
		// resources to drive these hooks.
		ThumbnailBlingGenerator thumbnailBlingGenerator =
				new ThumbnailBlingGenerator(
					dateProvider,
					savedListings,
					summaryView.getResources())
				{
					@Override
					protected void setRecentlyViewedVisibility(boolean recentlyViewed)
					{
						// An expired listing never shows the recently viewed indicator, even when
						// the generator reports it as recent.
						setVisible(summaryView, R.id.recently_viewed_indicator,
							recentlyViewed && !listing.isExpired());
					}

					@Override
					protected void showNoPhoto()
					{
						((ImageView)summaryView.findViewById(R.id.image)).setImageResource(R.drawable.no_photo_small);
					}

					@Override
					protected void showPhoto()
					{
						setImage(summaryView, R.id.image, listing.getSmallPhotoUrl());
					}

					@Override
					protected void hidePhotoCount()
					{
						photoCountView.setVisibility(View.GONE);
					}

					@Override
					protected void showPhotoCount(int backgroundResourceId, String photoCountString,
							int textColor)
					{
						// Visibility is restored on every call because hidePhotoCount sets the
						// same view to GONE.
						photoCountView.setVisibility(View.VISIBLE);
						photoCountView.setBackgroundResource(backgroundResourceId);
						photoCountView.setText(photoCountString);
						photoCountView.setTextColor(textColor);
					}

					@Override
					protected void hideBadge()
					{
						setVisible(summaryView, R.id.listing_badge, false);
					}

					@Override
					protected void showBadge(int badgeResourceId)
					{
						((ImageView)summaryView.findViewById(R.id.listing_badge)).setImageResource(
							badgeResourceId);
						// The badge is made visible only after its drawable is set, so it never
						// appears with a stale image.
						setVisible(summaryView, R.id.listing_badge, true);
					}

					@Override
					protected int newBadgeIcon()
					{
						return R.drawable.new_badge;
					}

					@Override
					protected int savedBadgeIcon()
					{
						return R.drawable.saved_star_15px;
					}

					@Override
					protected void setImageWrapperBackground(int backgroundResourceId)
					{
						summaryView.findViewById(R.id.image_wrapper).setBackgroundResource(backgroundResourceId);
					}
				};
		thumbnailBlingGenerator.decorate(listing);
	}


	/**
	 * Only showcase listings with a non-blank custom description show one. Non-showcase listings
	 * keep hasDescription false, so the field is hidden.
	 */
	public void populateCustomDescription(View detailsView, ListingDetail listingDetail)
	{
		boolean hasDescription = false;
		if (listingDetail.isShowcase())
		{
			String description = listingDetail.getCustomDescription();
			hasDescription = !Strings.isEmptyOrWhiteSpace(description);
			if (hasDescription)
			{
				setText(detailsView, R.id.description, description);
			}
		}
		// Runs on both paths, so a description view that was shown earlier is hidden again when
		// there is nothing to show.
		setVisible(detailsView, R.id.description, hasDescription);
	}

	public void initiallyPopulateListingDetailView(View summaryView, View detailsView,
			ListingDetail listingDetail, AsyncGeocoder asyncGeocoder)
	{
		// A detail is always treated as not expired here. The address subsection gets the street
		// line, a newline, then the formatted city/state/zip.
		populateListingBasicsView(summaryView, listingDetail, false);
		setLdpSubsectionText(detailsView, R.id.address,
			listingDetail.getAddress() + "\n" + listingDetail.formatCityStateZip());
		populateCustomDescription(detailsView, listingDetail);
	}

	public void configureMapButtons(View detailsView, ListingDetail listingDetail, AsyncGeocoder geocoder)
	{
		// A null lat/long shows the unmappable message and disables all three map buttons.
		// Otherwise the message is hidden and each button is wired and re-enabled.
		if (listingDetail.getLatLong() == null)
		{
			detailsView.findViewById(R.id.unmappable_listing_message).setVisibility(View.VISIBLE);
			detailsView.findViewById(R.id.view_on_map).setEnabled(false);
			detailsView.findViewById(R.id.street_view).setEnabled(false);
			detailsView.findViewById(R.id.get_directions).setEnabled(false);
		}
		else
		{
			detailsView.findViewById(R.id.unmappable_listing_message).setVisibility(View.GONE);
			enableMapButtons(detailsView, listingDetail);
		}
	}

	private void enableMapButtons(View detailsView, ListingDetail listingDetail)
	{
		// The map button gets a ListingSummary built from the detail, because the one-pin map
		// intent factory takes a summary.
		configureViewOnMapButton(detailsView.findViewById(R.id.view_on_map),
			new ListingSummary(listingDetail));
		configureStreetViewButton(detailsView.findViewById(R.id.street_view),
			listingDetail.getLatLong());
		configureGetDirectionsButton((Button)detailsView.findViewById(R.id.get_directions),
			listingDetail.getLatLong());
	}

	private void configureStreetViewButton(View streetViewButton, final LatLong latLong)
	{
		streetViewButton.setOnClickListener(new StreetViewLaunchingOnClickListener(latLong));
		streetViewButton.setEnabled(true);
	}

	private void configureViewOnMapButton(View viewOnMapButton, final ListingSummary listingSummary)
	{
		viewOnMapButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The activity is started from the clicked view's context, not a stored one.
				view.getContext().startActivity(OnePinMapActivity.intentForListingSummary(listingSummary));
			}
		});
		viewOnMapButton.setEnabled(true);
	}

	private void configureGetDirectionsButton(Button directionsButton, final LatLong latLong)
	{
		directionsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View driveButton)
			{
				Context context = driveButton.getContext();
				// When GPS is off, only an alert appears. No location request is made and the
				// button keeps its current state.
				if (!AndroidPhoneInfo.isGPSEnabled(context))
				{
					Dialogs.showModalAlert(context, R.string.location_gps_disabled_title,
						R.string.location_gps_disabled, new EmptyOnClickListener());
				}
				else
				{
					// While waiting, the button is disabled and labelled as locating, so repeated
					// taps cannot queue more requests. Both callbacks below restore it through
					// enableDirectionsButton.
					directionsButton.setEnabled(false);
					directionsButton.setText(R.string.locating);
					realtorLocationService.requestLocation(new RealtorLocationService.OnLocation()
					{
						@Override
						public void onLocationUpdate(Location location)
						{
							// Builds "lat,long" pairs for the maps URL. For example, a current
							// location of 40.1,-75.2 and a listing at 40.0,-75.0 give
							// saddr=40.1,-75.2&daddr=40.0,-75.0.
							String sourceLatLongString = location.getLatitude() + "," + location.getLongitude();
							String destinationLatLongString = latLong.getLatitude() + "," + latLong.getLongitude();
							Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://maps.google.com/maps?saddr=" + sourceLatLongString +
									"&daddr="
									+ destinationLatLongString));

							// The button is restored before either launching or alerting, so it is
							// usable again whichever branch runs.
							enableDirectionsButton(directionsButton);
							// When AndroidAppInfo rejects the intent, an error alert is shown
							// instead of starting it.
							if (!AndroidAppInfo.isIntentValid(intent))
							{
								Dialogs.showModalAlert(driveButton.getContext(),
									R.string.launch_error_title, R.string.launch_error_message,
									new EmptyOnClickListener());
							}
							else
							{
								driveButton.getContext().startActivity(intent);
							}
						}

						@Override
						public void onLocationTimeout()
						{
							enableDirectionsButton(directionsButton);
							// RobustProvider.get can yield null, and the timeout dialog is shown
							// only when an instance was obtained.
							BigErrorDialog bigErrorDialog = RobustProvider.get(bigErrorDialogProvider);
							if (bigErrorDialog != null)
							{
								bigErrorDialog.show(
									null,
									R.string.location,
									R.string.cannot_get_your_current_location,
									R.string.turn_on_location_services,
									R.string.ok);
							}
						}
					});
				}
			}
		});
		// Sets the starting state: enabled, with the directions label.
		enableDirectionsButton(directionsButton);
	}

	private void enableDirectionsButton(Button directionsButton)
	{
		directionsButton.setEnabled(true);
		directionsButton.setText(R.string.directions);
	}

	public void populateOpenHouseSection(ListingDetail listingDetail,
		ListingDetail.OpenHouse openHouse, ListingOpenHouse openHouseView)
	{
		String advertisingId = listingDetail.getAgentAdvertisingId();
		long listingId = listingDetail.getListingId();
		// Calls made from the open house view use DialAgentPhone with the agent advertising id, so
		// they are tracked as agent phone leads.
		openHouseView.setup(
			openHouse,
			listingDetail.getAgent().getName(),
			listingId,
			new DialAgentPhone(listingId, advertisingId));
	}

	public void populateAgentAndBrokerSections(ListingDetail listingDetail, View agentSection,
			View brokerSection)
	{
		// Agent and broker sections appear only for showcase listings. For all other listings,
		// both sections are hidden outright.
		if (listingDetail.isShowcase())
		{
			String agentAdvertisingId = listingDetail.getAgentAdvertisingId();
			String brokerAdvertisingId = listingDetail.getOfficeAdvertisingId();
			long listingId = listingDetail.getListingId();
			// The agent request button is tracked with ASK_QUESTION_INLINE and the broker button
			// with REQUEST_DETAILS_INLINE. Each section's phone and website listeners carry its
			// own advertising id.
			AgentBrokerEmailClickListener emailClickListener =
				makeAgentEmailClickListener(listingDetail, Label.ASK_QUESTION_INLINE);
			drawSection(agentSection, listingDetail.getAgent(), R.string.ask_a_question,
				new DialAgentPhone(listingId, agentAdvertisingId),
				new VisitAgentWebsite(listingDetail.getAgent(), listingId, agentAdvertisingId),
				emailClickListener);

			AgentBrokerEmailClickListener brokerEmailClickListener =
				makeBrokerEmailClickListener(listingDetail, Label.REQUEST_DETAILS_INLINE);
			drawSection(brokerSection, listingDetail.getBroker(), R.string.request_details,
				new DialBrokerShowcasePhone(listingId, brokerAdvertisingId),
				new VisitBrokerWebsite(listingDetail.getBroker(), listingId, brokerAdvertisingId),
				brokerEmailClickListener);
		}
		else
		{
			ViewUtil.setVisibility(false, agentSection);
			ViewUtil.setVisibility(false, brokerSection);
		}
	}

	public AgentBrokerEmailClickListener makeAgentEmailClickListener(ListingDetail listingDetail,
			Label trackingLabel)
	{
		// A blank agent email switches the wording to request-more-details. This matches
		// AgentEmailClickListener, which then addresses the broker. For example, an agent email of
		// "  " gives useBackup true and the request_more_details title.
		boolean useBackup = Strings.isEmptyOrWhiteSpace(listingDetail.getAgent().getEmail());

		int titleId = useBackup ? R.string.request_more_details : R.string.ask_a_question;
		int emailBodyStringId = useBackup ? R.string.id_like_to_request_more_information_about
				: R.string.i_have_a_question_about;

		return new AgentEmailClickListener(listingDetail, titleId, emailBodyStringId,
			listingDetail.getAgent(), trackingLabel);
	}

	public AgentBrokerEmailClickListener makeBrokerEmailClickListener(ListingDetail listingDetail,
			Label trackingLabel)
	{
		// A broker inquiry always uses the request-more-details title and body.
		return new BrokerEmailClickListener(listingDetail, R.string.request_more_details,
			R.string.id_like_to_request_more_information_about, listingDetail.getBroker(),
			trackingLabel);
	}

	private void drawSection(View baseView, AgentBroker agentBroker, int buttonTextId,
			DialPhone phoneDialer, VisitWebsite webSiteVisitor,
			AgentBrokerEmailClickListener emailClickListener)
	{
		// Sections whose AgentBroker is not displayed are set to GONE, and none of their child
		// views are touched.
		if (agentBroker.isDisplayed())
		{
			Resources resources = baseView.getResources();
			baseView.setVisibility(View.VISIBLE);
			setText(baseView, R.id.name, agentBroker.getName());
			setText(baseView, R.id.slogan, agentBroker.getSlogan());
			final String imgurl = agentBroker.getImageUrl();
			final View imgView = baseView.findViewById(R.id.picture);
			// The picture is loaded and shown only when its URL is non-blank. Otherwise the
			// picture view collapses.
			if (!Strings.isEmptyOrWhiteSpace(imgurl))
			{
				setImage(baseView, R.id.picture, agentBroker.getImageUrl());
				imgView.setVisibility(View.VISIBLE);
			}
			else
			{
				imgView.setVisibility(View.GONE);
			}
			initializePhoneButton(baseView, R.id.phone_button, agentBroker.getPhone(), phoneDialer);
			// The request button's label comes from the caller's string id, so one layout serves
			// both the ask-a-question and request-details sections.
			setText(baseView, R.id.request_button, resources.getString(buttonTextId));
			View requestButton = baseView.findViewById(R.id.request_button);
			requestButton.setOnClickListener(emailClickListener);
			View visitWebsiteButton = baseView.findViewById(R.id.visit_website_button);
			// The website button appears only for a non-blank URL, and its listener is attached
			// only in that case.
			if (Strings.isEmptyOrWhiteSpace(agentBroker.getWebsiteUrl()))
			{
				visitWebsiteButton.setVisibility(View.GONE);
			}
			else
			{
				visitWebsiteButton.setOnClickListener(webSiteVisitor);
				visitWebsiteButton.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			baseView.setVisibility(View.GONE);
		}
	}

	public void populateListingBasicsView(View summaryView, AbstractListing listing, boolean expired)
	{
		// An expired listing without a valid address blanks both address lines instead of showing
		// partial data.
		if (expired && !listing.hasValidAddress())
		{
			setText(summaryView, R.id.summary_address, "");
			setText(summaryView, R.id.city_state_zip, "");
		}
		else
		{
			setText(summaryView, R.id.summary_address, listing.getAddress());
			setText(summaryView, R.id.city_state_zip, listing.formatCityStateZip());
		}
		// The price is shown only when the listing is not expired. When expired, the bed/bath line
		// carries a fixed unavailable message and the square feet line is cleared.
		setVisible(summaryView, R.id.price, !expired);
		if (expired)
		{
			setText(summaryView, R.id.bed_bath, "This listing is no longer available");
			setText(summaryView, R.id.square_feet, "");
		}
		else
		{
			setText(summaryView, R.id.price, listing.formatPrice());
			setText(summaryView, R.id.bed_bath, listing.formatBedBaths(true));
			// The open house line is checked only for ListingSummary instances with a start date.
			// It replaces the sizes text with a bold grey "Open House:" label, then the date,
			// start time, " - " and end time.
			if (listing instanceof ListingSummary
					&& ((ListingSummary)listing).getOpenHouseStartDate() != null)
			{
				String strDate =
						Dates.asRawDateString(((ListingSummary)listing).getOpenHouseStartDate())
								+ " "
								+ Dates.asRawTimeString(((ListingSummary)listing)
									.getOpenHouseStartDate())
								+ " - "
								+ Dates.asRawTimeString(((ListingSummary)listing)
									.getOpenHouseEndDate());
				((TextView)summaryView.findViewById(R.id.square_feet)).setText(Html
					.fromHtml("<b><font color='#666666'>Open House:</font></b> " + strDate));
			}
			else
			{
				setText(summaryView, R.id.square_feet, listing.formatSizesAndType());
			}
		}
	}

	/**
	 * Each call creates a new BlankOutViewWhileLoadingStrategy and passes the shared lifecycle
	 * listener, or null.
	 */
	private void setImage(View listingView, int imageViewId, String smallPhotoUrl)
	{
		remoteImageLoader.setRemoteImageOn((ImageView)listingView.findViewById(imageViewId),
			smallPhotoUrl, new RemoteImageLoader.BlankOutViewWhileLoadingStrategy(),
			imageLoaderListener);
	}

	private void setLdpSubsectionText(View view, int viewId, String text)
	{
		((LdpSubsection)view.findViewById(viewId)).setText(text);
	}

	private void setText(View listingView, int textViewId, String text)
	{
		((TextView)listingView.findViewById(textViewId)).setText(text);
	}

	/**
	 * A blank number hides the button. Without phone support, the number stays visible but the
	 * button is disabled with no listener. Otherwise, tapping it dials through phoneDialer.
	 */
	private void initializePhoneButton(View listingView, int textViewId, String text,
			DialPhone phoneDialer)
	{
		TextView phoneButton = (TextView)listingView.findViewById(textViewId);
		if (!Strings.isEmptyOrWhiteSpace(text))
		{
			phoneButton.setText(text);
			if (AndroidPhoneInfo.isPhoneSupportAvailable(listingView.getContext()))
			{
				phoneButton.setOnClickListener(phoneDialer);
			}
			else
			{
				phoneButton.setEnabled(false);
			}
		}
		else
		{
			phoneButton.setVisibility(View.GONE);
		}
	}

	private void setVisible(View view, int viewId, boolean isVisible)
	{
		// GONE rather than INVISIBLE, so hidden views also give up their layout space.
		view.findViewById(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Tracks whether a ListingDetail has finished loading or failed, through detailInited, and
	 * drops the detail on failure.
	 */
	public static class ListingDetailChangeListener implements ListingDetail.ListingDetailListener
	{
		private RealtorActivity realtorActivity;
		private ListingDetail listingDetail;
		private boolean detailInited;

		public ListingDetailChangeListener(RealtorActivity activity, ListingDetail listingDetail)
		{
			this.realtorActivity = activity;
			this.listingDetail = listingDetail;
			// An already-loaded detail counts as initialised at once.
			this.detailInited = true;
		}

		public ListingDetailChangeListener(RealtorActivity activity, ListingSummary summary)
		{
			this.realtorActivity = activity;
			// The detail is injected before the summary is applied, and this listener is
			// registered before update, so callbacks from update reach it. detailInited stays
			// false until one of those callbacks runs.
			listingDetail = new ListingDetail();
			activity.getInjector().injectMembers(listingDetail);
			listingDetail.applySummary(summary);
			listingDetail.setListingDetailListener(this);
			listingDetail.update();
		}

		public ListingDetail getListingDetail()
		{
			return listingDetail;
		}

		public boolean isDetailInited()
		{
			return detailInited;
		}

		public void onChange(Void v)
		{
			detailInited = true;
		}

		/**
		 * Both failure callbacks set listingDetail to null, so after isDetailInited turns true,
		 * getListingDetail may return null.
		 */
		public void onNonExistentListing()
		{
			detailInited = true;
			listingDetail = null;
			Dialogs.showModalAlert(realtorActivity.getActivity(), R.string.error,
				R.string.listing_unavailable, new EmptyOnClickListener());
		}

		public void onUpdateFailure(String apiErrorMessage)
		{
			detailInited = true;
			listingDetail = null;
			ViewUtil.showApiResponseErrorAlert(realtorActivity.getActivity(), apiErrorMessage, true);
		}
	}

	/**
	 * The broker variant builds its events from the office advertising id and the broker's email,
	 * with null email turned into empty text.
	 */
	private class BrokerEmailClickListener extends AgentBrokerEmailClickListener
	{
		private AgentBroker agentBroker;

		private Label trackingLabel;

		public BrokerEmailClickListener(ListingDetail listingDetail, int titleStringId,
				int emailBodyStringId, AgentBroker agentBroker, Label trackingLabel)
		{
			super(listingDetail,
				titleStringId,
				emailBodyStringId);
			this.agentBroker = agentBroker;
			this.trackingLabel = trackingLabel;
		}

		@Override
		protected EmailInquiryLeadTrackingEvent[] getSuccessTrackingEvents()
		{
			EmailInquiryLeadTrackingEvent[] events;
			// One RequestDetailsLeadTrackingEvent is built, carrying the broker email and phone
			// and the caller's tracking label.
			events = new EmailInquiryLeadTrackingEvent[] {
					new RequestDetailsLeadTrackingEvent(listingDetail.getListingId(),
						listingDetail.getOfficeAdvertisingId(), Strings.emptyIfNull(agentBroker.getEmail()),
						agentBroker.getPhone(), trackingLabel) };
			return events;
		}

		@Override
		protected void trackLead()
		{
			analyticTracker.track(new EmailAgentBrokerTrackingEvent(
				listingDetail.getListingId(),
				listingDetail.getOfficeAdvertisingId(),
				trackingLabel));
			analyticTracker.track(new ListingViewTrackingEvent(
				listingDetail.getListingId(),
				ListingViewTrackingEvent.ViewLabel.REQUEST_DETAILS));
		}

		@Override
		protected boolean validateLead(View v)
		{
			boolean valid = true;
			// A blank broker email still records the request-details event, then shows an alert
			// and returns false. The dialog is skipped, but onClick still calls trackLead.
			if (Strings.isEmptyOrWhiteSpace(agentBroker.getEmail()))
			{
				valid = false;
				analyticTracker.track(getSuccessTrackingEvents()[0]);
				Dialogs.showModalAlert(v.getContext(),
					R.string.no_broker_email_title,
					R.string.no_broker_email_message,
					null);
			}
			return valid;
		}

		@Override
		protected AgentBroker getAgentBroker()
		{
			return agentBroker;
		}
	}

	/**
	 * The agent variant falls back to the listing's broker as recipient when the agent email is
	 * blank.
	 */
	private class AgentEmailClickListener extends AgentBrokerEmailClickListener
	{
		private AgentBroker agentBroker;

		private boolean useBackup;

		private AgentBroker backupAgentBroker;

		private Label trackingLabel;

		public AgentEmailClickListener(ListingDetail listingDetail, int titleStringId,
				int emailBodyStringId, AgentBroker agentBroker, Label trackingLabel)
		{
			super(listingDetail, titleStringId, emailBodyStringId);

			this.trackingLabel = trackingLabel;
			this.agentBroker = agentBroker;
			// This repeats the blank-email test from makeAgentEmailClickListener, so the wording
			// and the recipient agree.
			if (Strings.isEmptyOrWhiteSpace(agentBroker.getEmail()))
			{
				useBackup = true;
				backupAgentBroker = listingDetail.getBroker();
			}
		}

		@Override
		protected EmailInquiryLeadTrackingEvent[] getSuccessTrackingEvents()
		{
			// With the backup, the array holds two events: the agent ask-question event and a
			// broker request-details event under trackingLabel.getBackup(). For example, a blank
			// agent email and a present broker email give [AskQuestion with "", RequestDetails
			// with the broker email].
			EmailInquiryLeadTrackingEvent[] events =
				new EmailInquiryLeadTrackingEvent[useBackup ? 2 : 1];
			events[0] = new AskQuestionLeadTrackingEvent(listingDetail.getListingId(),
				listingDetail.getAgentAdvertisingId(), Strings.emptyIfNull(agentBroker.getEmail()),
				agentBroker.getPhone(), trackingLabel);
			if (useBackup)
			{
				events[1] = new RequestDetailsLeadTrackingEvent(
					listingDetail.getListingId(),
					listingDetail.getOfficeAdvertisingId(),
					Strings.emptyIfNull(backupAgentBroker.getEmail()),
					backupAgentBroker.getPhone(),
					trackingLabel.getBackup());
			}
			return events;
		}

		@Override
		protected void trackLead()
		{
			analyticTracker.track(new EmailAgentBrokerTrackingEvent(
				listingDetail.getListingId(),
				listingDetail.getAgentAdvertisingId(),
				trackingLabel));
			analyticTracker.track(new ListingViewTrackingEvent(
				listingDetail.getListingId(),
				ListingViewTrackingEvent.ViewLabel.ASK_A_QUESTION));
		}

		@Override
		protected boolean validateLead(View v)
		{
			boolean valid = true;
			// The lead is rejected only when the backup is needed and the broker email is blank
			// too. In that case, only the first event is recorded before the alert.
			if (useBackup && Strings.isEmptyOrWhiteSpace(backupAgentBroker.getEmail()))
			{
				valid = false;
				analyticTracker.track(getSuccessTrackingEvents()[0]);
				Dialogs.showModalAlert(v.getContext(),
					R.string.no_agent_email_title,
					R.string.no_agent_email_message,
					null);
			}

			return valid;
		}

		@Override
		protected AgentBroker getAgentBroker()
		{
			// When the backup is in use, the dialog is addressed to the broker, so the agent with
			// no email is never the recipient.
			return useBackup ? backupAgentBroker : agentBroker;
		}
	}

	/**
	 * A non-static abstract inner class, so each instance reaches the helper's
	 * emailAgentDialogProvider and analyticTracker.
	 */
	public abstract class AgentBrokerEmailClickListener implements View.OnClickListener
	{
		protected final ListingDetail listingDetail;
		protected final int titleStringId;
		protected final int emailBodyStringId;

		public AgentBrokerEmailClickListener(ListingDetail listingDetail, int titleStringId,
				int emailBodyStringId)
		{
			this.listingDetail = listingDetail;
			this.titleStringId = titleStringId;
			this.emailBodyStringId = emailBodyStringId;
		}

		@Override
		public void onClick(View v)
		{
			if (validateLead(v))
			{
				// A null from RobustProvider.get skips the dialog silently, while the lead is
				// still tracked below.
				EmailAgentOrBrokerDialog dialog = RobustProvider.get(emailAgentDialogProvider);
				if (dialog != null)
				{
					// The soft keyboard is requested as visible before show, and the content is
					// set right after show.
					dialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
					dialog.show(getSuccessTrackingEvents());
					dialog.setContent(listingDetail, titleStringId, emailBodyStringId,
						getAgentBroker());
				}
			}
			// Runs on every click, whether validation failed or the dialog could not be obtained.
			trackLead();
		}

		protected abstract boolean validateLead(View v);

		protected abstract EmailInquiryLeadTrackingEvent[] getSuccessTrackingEvents();

		protected abstract void trackLead();

		protected abstract AgentBroker getAgentBroker();
	}

	private class VisitBrokerWebsite extends VisitWebsite
	{
		public VisitBrokerWebsite(AgentBroker agentBroker, long listingId, String advertisingId)
		{
			super(agentBroker, listingId, advertisingId);
		}

		@Override
		protected void trackLead()
		{
			// Broker website clicks are tagged BROKER_URL, and agent website clicks below are
			// tagged AGENT_URL.
			analyticTracker.track(new WebLeadTrackingEvent(listingId, advertisingId,
				Label.BROKER_URL));
		}
	}

	private class VisitAgentWebsite extends VisitWebsite
	{
		public VisitAgentWebsite(AgentBroker agentBroker, long listingId, String advertisingId)
		{
			super(agentBroker, listingId, advertisingId);
		}

		@Override
		protected void trackLead()
		{
			analyticTracker.track(new WebLeadTrackingEvent(listingId, advertisingId,
				Label.AGENT_URL));
		}
	}

	/**
	 * This static base class holds the broker and ids. Its inner subclasses supply trackLead
	 * through the helper's tracker.
	 */
	private static abstract class VisitWebsite implements View.OnClickListener
	{
		private final AgentBroker agentBroker;
		protected long listingId;
		protected String advertisingId;

		public VisitWebsite(AgentBroker agentBroker, long listingId, String advertisingId)
		{
			this.agentBroker = agentBroker;
			this.listingId = listingId;
			this.advertisingId = advertisingId;
		}

		public void onClick(View view)
		{
			// The stored website URL is parsed as is. A lead is tracked only when the intent
			// passes validation and is started.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(agentBroker.getWebsiteUrl()));
			if (!AndroidAppInfo.isIntentValid(intent))
			{
				Dialogs.showModalAlert(view.getContext(), R.string.launch_error_title,
					R.string.launch_error_message, new EmptyOnClickListener());
			}
			else
			{
				view.getContext().startActivity(intent);
				trackLead();
			}
		}

		protected abstract void trackLead();
	}

	private class DialBrokerShowcasePhone extends DialPhone
	{
		public DialBrokerShowcasePhone(long listingId, String advertisingId)
		{
			super(listingId, advertisingId);
		}

		@Override
		protected void trackLead(CharSequence phoneNumber)
		{
			analyticTracker.track(new PhoneLeadTrackingEvent(listingId, advertisingId,
				phoneNumber.toString(), TrackingEvent.PresenterType.BROKER_SHOWCASE));
		}
	}

	private class DialAgentPhone extends DialPhone
	{
		public DialAgentPhone(long listingId, String advertisingId)
		{
			super(listingId, advertisingId);
		}

		@Override
		protected void trackLead(CharSequence phoneNumber)
		{
			analyticTracker.track(new PhoneLeadTrackingEvent(listingId, advertisingId, phoneNumber
				.toString(), TrackingEvent.PresenterType.AGENT));
		}
	}

	/**
	 * Dials the number shown on the clicked TextView, adding "tel:" when it is absent. For
	 * example, "555-0100" becomes tel:555-0100, while "tel:555-0100" is used unchanged.
	 */
	public static abstract class DialPhone implements View.OnClickListener
	{
		protected long listingId;
		protected String advertisingId;

		public DialPhone(long listingId, String advertisingId)
		{
			this.listingId = listingId;
			this.advertisingId = advertisingId;
		}

		public void onClick(View view)
		{
			CharSequence phoneNumber = ((TextView)view).getText();
			if (phoneNumber.toString().startsWith("tel:"))
			{
				view.getContext()
						.startActivity(
							new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber.toString())));
			}
			else
			{
				view.getContext().startActivity(
					new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
			}
			// Tracked after the dial activity is started, with the raw button text as the number.
			trackLead(phoneNumber);
		}

		protected abstract void trackLead(CharSequence phoneNumber);
	}

}
