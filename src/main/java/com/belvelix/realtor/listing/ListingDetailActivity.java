/*
 * Shows one listing's detail page and lets the user step left and right through a list of listing
 * summaries handed over by the starting screen. The static intentFor methods park that list (or a
 * Search) in static fields under a numbered ticket, and onCreate redeems the ticket into
 * SearchHelper. Each shown listing gets a fresh ListingDetail whose remote update is serialized
 * through DetailUpdateQueue on a Handler, and DetailsChangeListener redraws only if its detail is
 * still the current one. Stepping past the loaded summaries asks SearchService to append results,
 * and the switch finishes in the search callback. Notes and the saved-listing buttons follow the
 * sign-in state, refreshed on resume and after sign-in.
 */
package com.belvelix.realtor.listing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.image.RemoteImageLoader;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.menu.RealtorOptionsMenuBuilder;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EmailStore;
import com.belvelix.realtor.prefs.NoteStore;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.search.ListingViewHelper;
import com.belvelix.realtor.search.Search;
import com.belvelix.realtor.search.SearchCriteria;
import com.belvelix.realtor.search.SearchDialog;
import com.belvelix.realtor.search.SearchService;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.ListingClickTrackingEvent;
import com.belvelix.realtor.tracking.ListingViewTrackingEvent;
import com.belvelix.realtor.tracking.PageViewTrackingEvent;
import com.belvelix.realtor.tracking.PhoneLeadTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.SavedListingsResponseCallbacks;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.ManagedButton;
import com.belvelix.realtor.view.RealtorActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.activity.GuiceActivity;

public class ListingDetailActivity extends GuiceActivity implements ActivityLifecycle.Reporter, RealtorActivity {

    /**
     * The search extra carries only the ticket string from storeSearch, not the list itself; the
     * summary extra carries the listing to show first.
     */
    private static final String SEARCH_EXTRA_KEY = "SEARCH_EXTRA_KEY";
    private static final String LISTING_SUMMARY_EXTRA_KEY = "LISTING_SUMMARY_EXTRA_KEY";

    /**
     * Only one hand-off can wait at a time: a second storeSearch before the first activity's
     * onCreate overwrites these fields, so the earlier ticket no longer matches and that activity
     * starts with a one-item list.
     */
    private static Search gStoredSearch = null;
    private static List<ListingSummary> gStoredSummaryList = null;
    private static String gStorageTicket;
    /**
     * Pre-incremented in storeSearch, so the first ticket issued is "2", the next "3", and so on.
     */
    private static int gStorageTicketGenerator = 1;

    @Inject
    CurrentUserStore currentUserStore;
    @Inject
    SavedListings savedListings;
    @Inject
    RealtorOptionsMenuBuilder optionsMenuBuilder;

	@Inject
	Provider<EmailDialog> emailDialogProvider;
    @Inject
    Provider<SearchDialog> searchDialogProvider;
    @Inject
    Provider<SignInDialog> signInDialogProvider;
    @Inject
    EmailStore emailStore;
    @Inject
    NoteStore noteStore;
    @Inject
    RecentListingsStore recentListingsStore;
    @Inject
    DateProvider dateProvider;
    @Inject
    ActivityLifecycleHandler lifecycleHandler;
    @Inject
	 AsyncGeocoder asyncGeocoder;
    @Inject
    ListingDetail listingDetail;
    @Inject
    private LayoutInflater layoutInflater;

    @Inject
    RemoteImageLoader imageLoader;

	/**
	 * Both formats use the default locale; this one renders the create date in the "Added on"
	 * line, and savedDateFormat renders the save date on the already-saved button.
	 */
	private SimpleDateFormat mdyDateFormat = new SimpleDateFormat("MMM d, yyyy");
	private SimpleDateFormat savedDateFormat = new SimpleDateFormat("MMM d");

	/**
	 * Created with the activity, so its runnables run on the thread that built it; it carries both
	 * the queue's update steps and the delayed "viewed" bookkeeping.
	 */
	private Handler listingUpdateHandler = new Handler();
	/**
	 * The most recently posted delayed runnable; switchListing cancels it, and drops its queued
	 * detail, before posting the next one.
	 */
	private ListingUpdateRunnable listingUpdateRunnable;
	private DetailUpdateQueue detailUpdateQueue = new DetailUpdateQueue();
	/**
	 * Index into SearchHelper's summary list of the listing the user is on; the arrow handlers,
	 * the expired-listing dialog and the search callbacks all step from it.
	 */
	private int selectedListingIndex;
	private SearchHelper searchHelper = new SearchHelper();
	private ApiRequestBuilder.RequestController requestController;
	private AnalyticTracker analyticTracker;
	private ListingViewHelper listingViewHelper;

	private Button crabwalkLeftButton, crabwalkRightButton;
	private View saveListingButton;
	private EditText noteEditText;
	private TextView crabwalkIndexText;
	private View loadingIndicatorView;
    private View propertyDetailsWrapperView;
    private View propertyDetailsLoadingMask;
	private View photoGalleryNextStepView;
	private Gallery photoGalleryView;
	private ListingDetailPhotoGalleryAdapter photoGalleryAdapter;
    /**
     * Registered in onResume and removed in onPause, so saved-listing changes refresh the buttons
     * only while this screen is in front.
     */
    private OnChange.Listener<Void> savedListingsListener = new OnChange.Listener<Void>() {
        @Override
        public void onChange(Void t) {
            updateSavedListingStatus();
        }
    };

	/**
	 * Start a new LDP with advertiser list as context
	 * @param listingSummaryList Advertiser list
	 * @param top Listing to show
	 * @return Intent
	 */
	public static Intent intentFor(List<ListingSummary> listingSummaryList, ListingSummary top) {
		// A null Search marks the advertiser-list case; retrieveSearch then initializes
		// SearchHelper from the list instead.
		return _intentFor(null, listingSummaryList, top);
	}

	/**
	 * Start a new LDP with search history as the context
	 * @param search Search history objects
	 * @param top Listing to show
	 * @return Intent
	 */
    public static Intent intentFor(Search search, ListingSummary top) {
        return _intentFor(search, null, top);
    }

    /**
     * Stores the context first and puts only the returned ticket in the intent, so the list does
     * not have to travel through the intent's extras.
     */
    private static Intent _intentFor(Search search, List<ListingSummary> listingSummaryList, ListingSummary top) {
        String storageTicket = storeSearch(search, listingSummaryList);

        Intent intent = new Intent();
        // Targets this activity explicitly by package name and class name rather than by an intent
        // action.
        intent.setClassName("com.belvelix.realtor", ListingDetailActivity.class.getName());

        intent.putExtra(SEARCH_EXTRA_KEY, storageTicket);
        // Read back in onCreate with getSerializableExtra and cast back to ListingSummary.
        intent.putExtra(LISTING_SUMMARY_EXTRA_KEY, top);

        return intent;
    }

    /**
     * Synchronized on the class so storing and redeeming never interleave; each call replaces
     * whatever an earlier caller left behind.
     */
    private static synchronized String storeSearch(Search search, List<ListingSummary> listingSummaryList) {
        gStoredSearch = search;
        gStoredSummaryList = listingSummaryList;
        gStorageTicket = "" + (++gStorageTicketGenerator);
        return gStorageTicket;
    }

    /**
     * Redeems a ticket once: after a match all three fields are cleared, so an activity recreated
     * from the same intent finds no match and SearchHelper stays empty until getIndex builds a
     * single-item list.
     */
    private static synchronized void retrieveSearch(String storageTicket, SearchHelper searchHelper) {
        if (storageTicket != null && storageTicket.equals(gStorageTicket)) {
            // A Search takes priority; only when none was stored is the plain summary list used.
            if (gStoredSearch != null) {
                searchHelper.init (gStoredSearch);
            }
            else {
                searchHelper.init(gStoredSummaryList);
            }
            gStoredSearch = null;
            gStoredSummaryList = null;
            gStorageTicket = null;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, and lifecycleHandler must be told
        // about the activity before the request controller is handed to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listing_detail);

        lifecycleHandler.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.SPORADIC);
        listingViewHelper = new ListingViewHelper(this);
        analyticTracker = new AnalyticTracker(getTrackingPageId());
        requestController = ApiRequestBuilder.makeRequestController();
        lifecycleHandler.setRequestController(requestController);

        String storageTicket = getIntent().getStringExtra(SEARCH_EXTRA_KEY);
        // This must run before getIndex, because getIndex searches the list this call loads and
        // falls back to a single-item list when nothing was loaded.
        retrieveSearch(storageTicket, searchHelper);

		ListingSummary listingSummary = (ListingSummary) getIntent().getSerializableExtra(LISTING_SUMMARY_EXTRA_KEY);
        // getIndex may replace the loaded list with one holding just this summary, and it returns
        // 0 in that case.
        selectedListingIndex = searchHelper.getIndex(listingSummary);
		// The summary is applied before initUi so the views can be filled from summary data while
		// the full details are still being fetched.
		listingDetail.applySummary(listingSummary);

        saveListingButton = findViewById(R.id.save_listing_button);
        saveListingButton.setOnClickListener(new SaveListingClickListener());
		noteEditText = (EditText) findViewById(R.id.note_edit_box);
		crabwalkLeftButton = (Button) findViewById(R.id.crab_left_arrow);
		crabwalkRightButton = (Button) findViewById(R.id.crab_right_arrow);
		crabwalkIndexText = (TextView) findViewById(R.id.crabwalk_index);
		loadingIndicatorView = findViewById(R.id.loading_indicator);
        propertyDetailsWrapperView = findViewById(R.id.property_details_wrapper);
        propertyDetailsLoadingMask = findViewById(R.id.property_details_loading_mask);

        // Raising the mask and the indicator wrapper keeps them drawn above the details while a
        // load is running.
        propertyDetailsLoadingMask.bringToFront();
        findViewById(R.id.loading_indicator_wrapper).bringToFront();

		View emailListingButton = findViewById(R.id.send_listing_button);
		emailListingButton.setOnClickListener(new ShowEmailAlertDialogClickListener());

        // The first request number handed out is 0; forCrabwalk is false so this listing is stored
        // as recent right away.
        initUi(listingSummary, false, detailUpdateQueue.makeRequestNumber());

		setCrabWalkListingIndex(selectedListingIndex);
		crabwalkLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchListing clamps the index and returns the index actually in effect, which
                // may still be the old one while a search append is pending.
                selectedListingIndex = switchListing(selectedListingIndex - 1, false);
            }
        });
		crabwalkRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedListingIndex = switchListing(selectedListingIndex + 1, true);
            }
        });
		// No delayed runnable exists for the first listing; initUi already recorded it as recent,
		// and the arrow handlers check this field for null.
		listingUpdateRunnable = null;
	}

    @Override
    protected void onPause() {
        super.onPause();

        savedListings.removeListener(savedListingsListener);
        lifecycleHandler.onPause();

		// Leaving the screen persists any note edit for the current listing.
		saveNoteRating();
    }

    @Override
    protected void onResume() {
        super.onResume();

        savedListings.addListener(savedListingsListener);
        lifecycleHandler.onResume();

        // Sign-in may have changed while the activity was hidden, so the note box and save buttons
        // are rebuilt on every resume.
        updateViewsWhichAreSensitiveToSignInState();
    }

    @Override
    public void onStart() {
        super.onStart();

        lifecycleHandler.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        lifecycleHandler.onStop();
    }

    @Override
    public void onDestroy () {
       super.onDestroy();
    }

    @Override
    public ActivityLifecycle.State getState() {
        return lifecycleHandler.getState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenuBuilder.prepareOptionsMenu(menu, this);

        // A new listener is set on every menu preparation, so a sign-in or sign-out from the menu
        // refreshes the note and save views.
        optionsMenuBuilder.setOnChangeListener(new OnChange.Listener<Void>() {
            @Override
            public void onChange(Void t) {
                updateViewsWhichAreSensitiveToSignInState();
            }
        });

        return true;
    }

    @Override
    public boolean onSearchRequested() {
        SearchDialog dialog = RobustProvider.get(searchDialogProvider);

        if (dialog != null) {
            dialog.showForNewSearch(this);
        }

        // The app's own search dialog is shown instead; returning false tells the framework no
        // system search was started.
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public TrackingEvent.PageId getTrackingPageId() {
        return TrackingEvent.PageId.LDP;
    }

    private void updateViewsWhichAreSensitiveToSignInState() {
        updateNoteRating();
        updateSavedListingStatus();
	}

	/**
	 * Saves what the user typed into the note
	 */
	private void saveNoteRating() {
		// Only signed-in users have notes; the store is written only when the text differs from
		// what is already stored for this member.
		if (currentUserStore.isSignedIn()) {
			long listingId = listingDetail.getListingId();
			String noteString = noteEditText.getText().toString();
			String existingNote = noteStore.getNote(listingId, currentUserStore.getMemberId());
			if (!noteString.equals(existingNote)) {
				noteStore.store(listingId, noteString, currentUserStore.getMemberId());

                // Changing a note also saves the listing if it is not saved yet, using plain
                // callbacks that update nothing on screen.
                if (!savedListings.isSavedListing(listingId)) {
                    savedListings.store(listingId, new ResponseCallbacks());
                }
			}
		}
	}

    /**
     * Signed in, the box is editable, gets the scroll helper and shows the stored note; signed
     * out, it cannot take focus, is emptied, and a touch opens the sign-in dialog instead.
     */
    private void updateNoteRating() {
        if (currentUserStore.isSignedIn()) {
            noteEditText.setFocusableInTouchMode(true);
            noteEditText.setOnTouchListener (new NoteEditTextSignedInOnTouchListener());

            noteEditText.setText(noteStore.getNote (listingDetail.getListingId(), currentUserStore.getMemberId()));
            noteEditText.setHint(R.string.add_a_personal_note);
        } else {
            noteEditText.setFocusable(false);
            noteEditText.setOnTouchListener(new NoteEditTextOnTouchListener());

            noteEditText.setText("");
            noteEditText.setHint(R.string.sign_in_to_add_a_personal_note);
        }
    }

    /**
     * Scrolls the page so the note box sits near the middle of the screen, where it is expected to
     * stay clear of the soft keyboard.
     */
    private class NoteEditTextSignedInOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			// If User starts typing, make sure note edit box raised to reasonable spot
			if (motionEvent.getAction() == MotionEvent.ACTION_UP){
				//Since user is typing, make sure note edit box is raised to a reasonable
				//spot so user is not typing on the keyboard.
				ScrollView ldpScrollView = (ScrollView) ListingDetailActivity.this.findViewById(R.id.body_scroll_view);
				// This padding makes the note edit box appear a little closer to the bottom than the top
				final int paddingEditNote = 10;
				int noteY = noteEditText.getBottom() + paddingEditNote;

				Display display = getWindowManager().getDefaultDisplay();
				int height = display.getHeight();
				final int heightDivisor = 2;
				// If On keyboard, note edit box will be at half of screen height
				int scrollStartingYPosition = height / heightDivisor;

				// Example: note bottom 900 plus padding 10 gives 910; a screen height of 800 gives
				// a start of 400; with scrollY 300 the amount is 210, so the page scrolls 210
				// down; with scrollY 600 it is -90 and nothing moves.
				int scrollAmount = noteY - scrollStartingYPosition - ldpScrollView.getScrollY();
				if(scrollAmount > 0){
					// Scroll ldpScrollView so that noteEditText box is in view when on keyboard
					ldpScrollView.smoothScrollBy(0, scrollAmount);
				}
			}
			// Returning false lets the EditText still handle the touch itself, so the cursor and
			// keyboard behave normally.
			return false;
		}
	}

    private class NoteEditTextOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Show dialog to get user to sign in
				showSignInDialog(AfterSignIn.DO_NOT_SAVE_LISTING);
			}
			// Consuming every event keeps the unfocusable box from reacting; only the finger
			// lifting opens the dialog.
			return true;
		}
	}

	/**
	 * Rebuilds the open-house section from scratch on every redraw; the header, underline and
	 * wrapper are shown only when at least one open house exists.
	 */
	private void updateOpenHouseInfo() {
		List<ListingDetail.OpenHouse> openHouseList = listingDetail.getOpenHouses();

		boolean hasOpenHouse = false;
		int tempCount = openHouseList.size();

		if (tempCount > 0) {
			hasOpenHouse = true;
		}

		findViewById(R.id.open_house_header).setVisibility(hasOpenHouse ? View.VISIBLE : View.GONE);
		findViewById(R.id.open_house_header_underline).setVisibility(hasOpenHouse ? View.VISIBLE : View.GONE);

        ViewGroup openhouseWrapper = (ViewGroup) findViewById(R.id.open_house_wrapper);
		// Clearing the wrapper first stops rows from piling up when details are redrawn or the
		// user switches listings.
		openhouseWrapper.removeAllViews();
		openhouseWrapper.setVisibility(hasOpenHouse
                ? View.VISIBLE
                : View.GONE);

		if (hasOpenHouse) {
            int listSize = openHouseList.size();
            for (int i = 0; i < listSize; i++) {
				ListingDetail.OpenHouse openHouse = openHouseList.get(i);

                ListingOpenHouse openHouseView = new ListingOpenHouse(this);
				listingViewHelper.populateOpenHouseSection(listingDetail, openHouse, openHouseView);
                openhouseWrapper.addView(openHouseView);

				// Example: with three open houses, rows 0 and 1 keep their footer and row 2 has it
				// disabled.
				if (i == listSize - 1) {
					openHouseView.disableFooter();
				}
			}
		}
	}

    /**
     * Shows exactly one of the two buttons: the "already saved" one with its save date when signed
     * in and saved, otherwise the enabled save button.
     */
    private void updateSavedListingStatus() {
        View alreadySavedListingButton = findViewById(R.id.already_saved_listing_button);

        if (currentUserStore.isSignedIn() && savedListings.isSavedListing(listingDetail.getListingId())) {
            saveListingButton.setVisibility(View.GONE);
            saveListingButton.setEnabled(false);
            alreadySavedListingButton.setVisibility(View.VISIBLE);
            String formattedDate = savedDateFormat.format(savedListings.getSaveDate(listingDetail.getListingId()));
            // The formatted short date, such as month and day, is substituted into the
            // save_listing_message string.
            String saveMessage = getResources().getString(R.string.save_listing_message, formattedDate);
            ((TextView)alreadySavedListingButton.findViewById (R.id.textview)).setText(saveMessage);
        } else {
            alreadySavedListingButton.setVisibility(View.GONE);
            saveListingButton.setVisibility(View.VISIBLE);
            saveListingButton.setEnabled(true);
        }
    }

    /**
     * Builds the extra item shown after the last photo and attaches it to the adapter, so this
     * must run after photoGalleryAdapter is created.
     */
    private void initializePhotoGalleryNextStep() {
		photoGalleryNextStepView = layoutInflater.inflate(R.layout.photo_gallery_next_step, null);
		photoGalleryAdapter.setCustomLastView(photoGalleryNextStepView);

        final ManagedButton sendButton = (ManagedButton) photoGalleryNextStepView.findViewById(R.id.send_email_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                sendButton.allowPress();

				// Reuses the same email action as the page's send-listing button.
				View.OnClickListener onClickListener = new ShowEmailAlertDialogClickListener();
                onClickListener.onClick (v);

			}
		});
		// Share button is not offered
		ManagedButton shareButton = (ManagedButton) photoGalleryNextStepView.findViewById(R.id.share_button);
		shareButton.setVisibility(View.GONE);
	}

    /**
     * A new adapter is built for each listing shown, from the current listingDetail and the
     * summary's photo count; the gallery gets its final image list later, in
     * DetailsChangeListener.
     */
    private void initializePhotoGallery(ListingSummary listingSummary) {
        photoGalleryView = (Gallery) findViewById(R.id.gallery);

        TextView captionTextView = (TextView) findViewById(R.id.photo_gallery_caption);
		photoGalleryAdapter = new ListingDetailPhotoGalleryAdapter(this,
                photoGalleryView,
                captionTextView,  
                imageLoader, 
                listingDetail.getSmallPhotoUrl(), 
                listingDetail.getAgentAdvertisingId(),
                listingDetail.getListingId(), 
                listingSummary.getPhotoCount());
		photoGalleryView.setAdapter(photoGalleryAdapter);
		initializePhotoGalleryNextStep();
	}

	/**
	 * Called only from DetailsChangeListener, once fetched details belong to the listing still on
	 * screen; it ends by lifting the loading overlays.
	 */
	private void redrawAfterListingDetailsUpdated() {
		setPresentedByBrokeredByMessage();
		updateOpenHouseInfo();
		listingViewHelper.populateCustomDescription(findViewById(R.id.listing_details), listingDetail);
		listingViewHelper.configureMapButtons(findViewById(R.id.listing_details), listingDetail, asyncGeocoder);

        // Standard features
		setFeaturesOn(R.id.standard_features, listingDetail.getStandardFeatures());

        // Exterior features
		setFeaturesOn(R.id.exterior_features, listingDetail.getExteriorFeatures());

        // Interior features
		setFeaturesOn(R.id.interior_features, listingDetail.getInteriorFeatures());

		// Add listed on dates and last update
        Date createDate = listingDetail.getCreateDate();
        Date updateDate = listingDetail.getUpdateDate();
		// Example: with both dates set the text is "Added on " plus the create date, a newline,
		// then "Refreshed " plus the span since the update and " ago"; with only an update date it
		// is just the "Refreshed" line; with neither date the fallback sentence replaces it.
		String listedOnDate = new String();

		if (!Dates.isEmpty(createDate)) {
			listedOnDate += "Added on " + mdyDateFormat.format (createDate) + (!Dates.isEmpty(updateDate) ? "\n" : "");
		}

		if (!Dates.isEmpty(updateDate)) {
			final String timeDifference = Dates.displayableTimeBetween(updateDate, dateProvider.now());
			listedOnDate += "Refreshed " + timeDifference + " ago";
		}

		if (Dates.isEmpty (updateDate) && Dates.isEmpty (createDate)) {
			listedOnDate = "Last update time not available";
		}

		((LdpSubsection) findViewById(R.id.listed)).setText(listedOnDate);

        String brokerName = listingDetail.getBroker().getName();
        ((TextView) findViewById(R.id.broker_text)).setText(brokerName);

        String brokerPhone = listingDetail.getBroker().getPhone();
        TextView phoneView = ((TextView )findViewById(R.id.call_broker_text));

        // The broker phone is hidden for showcase listings and when the number is blank or only
        // whitespace.
        boolean numberVisible = true;
        if (listingDetail.isShowcase() ||
                Strings.isEmptyOrWhiteSpace(brokerPhone))
        {
            numberVisible = false;
        }

        ViewUtil.setVisibility(numberVisible, phoneView);
        if(numberVisible) {
            phoneView.setText(brokerPhone);
            // The number becomes a tappable link only on devices that can place calls; tapping
            // goes through DialBrokerBasicPhone, which also records a phone lead.
            if (AndroidPhoneInfo.isPhoneSupportAvailable(ListingDetailActivity.this)) {
                Linkify.addLinks(phoneView, Linkify.PHONE_NUMBERS);
                ViewUtil.setupLinkifyTextViewSpan (
                        phoneView,
                        new DialBrokerBasicPhone(listingDetail.getListingId(), listingDetail.getOfficeAdvertisingId()) );
            }
        }

        ((LdpSubsection) findViewById(R.id.source_listing_id)).setText (listingDetail.getSourceListingId());

		// The gallery may now show data from the fetched details, so the adapter is told to
		// redraw.
		photoGalleryAdapter.notifyDataSetChanged();

		listingViewHelper.populateAgentAndBrokerSections(listingDetail, findViewById(R.id.agent_section), findViewById(R.id.broker_section));

        Button askAQuestionOrRequestDetailsFooterButton = ((Button) findViewById(R.id.ask_a_question_or_request_details_footer_button));
        // This button lives in the photo gallery's last item, so initializePhotoGallery must
        // already have built photoGalleryNextStepView.
        final ManagedButton contactButton = (ManagedButton) photoGalleryNextStepView.findViewById(R.id.contact_button);
        // Showcase listings get a footer button and a gallery button: "ask a question" to the
        // agent when the agent is displayed, otherwise "request details" to the broker; other
        // listings hide both.
        if (listingDetail.isShowcase()) {
			if (listingDetail.getAgent().isDisplayed()) {
				askAQuestionOrRequestDetailsFooterButton.setText(R.string.ask_a_question);
				askAQuestionOrRequestDetailsFooterButton.setOnClickListener(
                        listingViewHelper.makeAgentEmailClickListener(
										listingDetail,
										TrackingEvent.Label.ASK_QUESTION_FOOTER));
				contactButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        contactButton.allowPress();
						// The listener is built on each click from the activity's current
						// listingDetail field, not from a value captured when the button was set
						// up.
						listingViewHelper.makeAgentEmailClickListener(ListingDetailActivity.this.listingDetail,
                                        TrackingEvent.Label.ASK_QUESTION_PHOTO_INLINE).onClick(v);
					}
				});
			} else {
				askAQuestionOrRequestDetailsFooterButton.setText(R.string.request_details);
				askAQuestionOrRequestDetailsFooterButton.setOnClickListener(
                        listingViewHelper.makeBrokerEmailClickListener(
									listingDetail,
									TrackingEvent.Label.REQUEST_DETAILS_INLINE));
				contactButton.setText(R.string.request_details);
				contactButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        contactButton.allowPress();
						listingViewHelper.makeBrokerEmailClickListener(ListingDetailActivity.this.listingDetail,
                                        TrackingEvent.Label.REQUEST_DETAILS_INLINE).onClick(v);
					}
				});
			}
            ViewUtil.setVisibilityFix(true, askAQuestionOrRequestDetailsFooterButton);
            ViewUtil.setVisibility(true, contactButton);
		} else {
            ViewUtil.setVisibilityFix(false, askAQuestionOrRequestDetailsFooterButton);
            ViewUtil.setVisibility(false, contactButton);
		}

        // Hiding the overlays and showing the wrapper is the last step, so the user sees the
        // details only after every section is filled.
        loadingIndicatorView.setVisibility(View.GONE);
        propertyDetailsLoadingMask.setVisibility(View.GONE);
        propertyDetailsWrapperView.setVisibility(View.VISIBLE);
	}

	/**
	 * Remembers which ListingDetail and summary it was attached to; results are applied only while
	 * that detail is still the activity's current one, so a late answer for a listing the user has
	 * left is dropped.
	 */
	private class DetailsChangeListener implements ListingDetail.ListingDetailListener {
		private ListingDetail target;
		private ListingSummary summary;

		DetailsChangeListener(ListingDetail listingDetail, ListingSummary listingSummary) {
			super();
			target = listingDetail;
			summary = listingSummary;
		}

		@Override
		public void onChange(final Void ignored) {
			// The queue is always advanced first, even for a stale detail, so the next queued
			// listing can start its update.
			detailUpdateQueue.update();
			if (target == listingDetail) {
				photoGalleryAdapter.setImageInfos(listingDetail.getListingImageInfos());
				// The adapter is set again so the gallery rebuilds from the new image list.
				photoGalleryView.setAdapter(photoGalleryAdapter);

                if (!listingDetail.getListingImageInfos().isEmpty()) {
                    photoGalleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

                            // Only positions the adapter reports as image positions open the
                            // full-screen gallery, which gets the listing's image infos and the
                            // photo count from this listener's summary.
                            if (photoGalleryAdapter.isValidImagePosition(position)) {
                                startActivity(FullScreenGalleryActivity.intentFor(
                                        listingDetail.getSmallPhotoUrl(),
                                        listingDetail.getListingImageInfos(),
                                        photoGalleryView.getSelectedItemPosition(), 
                                        target.getListingId(), 
                                        target.getAgentAdvertisingId(),
                                        summary.getPhotoCount()));
                            }
                        }
                    });
                }
                // One view event is tracked each time details arrive for the listing on screen.
                analyticTracker.track(
                        new ListingViewTrackingEvent(
                                listingDetail.getListingId(),
                                ListingViewTrackingEvent.ViewLabel.LDP_PAGE));
				redrawAfterListingDetailsUpdated();
			}
		}

        @Override
        public void onNonExistentListing() {
            onError(R.string.error, R.string.listing_unavailable);
        }

        @Override
        public void onUpdateFailure(String apiErrorMessage) {
            int titleId;
            int messageId;

            // Server errors get a server-error alert; any other failure is reported as a missing
            // data connection.
            if (ApiResponse.isServerError(apiErrorMessage)) {
                titleId = R.string.server_error;
                messageId = R.string.server_error_message;
            } else {
                titleId = R.string.data_connection;
                messageId = R.string.you_must_connect;
            }

            onError(titleId, messageId);
        }

        /**
         * Advances the queue like onChange; for the current listing it hides both the overlays and
         * the details wrapper, then shows a modal alert.
         */
        private void onError(int titleId, int messageId) {
            detailUpdateQueue.update();
            if (target == listingDetail) {
                loadingIndicatorView.setVisibility(View.GONE);
                propertyDetailsLoadingMask.setVisibility(View.GONE);

                propertyDetailsWrapperView.setVisibility(View.GONE);

                Dialogs.showModalAlert(ListingDetailActivity.this, titleId, messageId, new EmptyOnClickListener());
            }
        }
	}

	/**
	 * Runs ListingDetail updates one at a time. Example: add(0, A) while idle posts a step that
	 * removes A, sets updating and calls A.update(); add(1, B) then only queues B, and B starts
	 * when A's listener calls update().
	 */
	private class DetailUpdateQueue {
		private class NumberedDetail {
            int number;
            ListingDetail listingDetail;

			NumberedDetail(int aNumber, ListingDetail aListingDetail) {
				super();
				number = aNumber;
				listingDetail = aListingDetail;
			}
		}

        /**
         * Waiting details in the order they were added; the head is removed just before its update
         * starts.
         */
        private List<NumberedDetail> detailList;
        private int requestNumberCounter;
        /**
         * True from the moment a posted step starts a detail's update until the next update()
         * call; add starts work immediately only when it is false.
         */
        private boolean updating;

		/**
		 * Create an update queue
		 */
		DetailUpdateQueue() {
			detailList = new ArrayList<NumberedDetail>();
			requestNumberCounter = 0;
			updating = false;
		}

		/**
		 * Get a request number to associate an action
		 * @return Request number
		 */
		int makeRequestNumber() {
			// Post-increment, so numbers start at 0 and rise by one per call.
			return requestNumberCounter++;
		}

		/**
		 * Add details for a request to the queue
		 * @param requestNumber Request number
		 * @param listingDetail Listing detail
		 */
		void add(int requestNumber, ListingDetail listingDetail) {
			detailList.add(new NumberedDetail(requestNumber, listingDetail));

			if (!updating) {
				update();
			}
		}

		/**
		 * Remove an element from the queue
		 * @param requestNumber Request number
		 */
		void remove(int requestNumber) {
            // Drops the first entry with the matching number; a detail whose update already
            // started is no longer in the list, so nothing is removed for it.
            for (int i = 0; i < detailList.size(); i++) {
				NumberedDetail nd = detailList.get(i);
				if (nd.number == requestNumber) {
					detailList.remove(i);
					break;
				}
			}
		}

		/**
		 * Update the queue
		 */
        void update() {
			// Cleared before posting; if the list is empty when the step runs, the flag stays
			// false and the next add starts work directly.
			updating = false;

			listingUpdateHandler.post (new Runnable() {
                @Override
                public void run() {
                    try {
                        // The update call is bracketed by the activity's request controller
                        // section, and finally ends the section even if update throws.
                        ApiRequestBuilder.beginRequestControllerSection(requestController);

                        if (detailList.size() > 0) {
                            NumberedDetail tempDetail = detailList.remove(0);
                            updating = true;
                            // Loading overlays are raised only when the detail being updated is
                            // the one on screen.
                            if (tempDetail.listingDetail == listingDetail) {
                                loadingIndicatorView.setVisibility(View.VISIBLE);
                                propertyDetailsLoadingMask.setVisibility(View.VISIBLE);
                            }
                            tempDetail.listingDetail.update();
                        }
                    } finally {
                        ApiRequestBuilder.endRequestControllerSection();
                    }

                }
            });
		}
	}

	/**
	 * Holds the listing index to record as viewed and the request number switchListing uses to
	 * drop the matching queue entry if the user moves on first.
	 */
	private class ListingUpdateRunnable implements Runnable {

        private int index;
        private int requestNumber;

		private ListingUpdateRunnable(int anIndex, int aRequestNumber) {
			index = anIndex;
			requestNumber = aRequestNumber;
		}

		@Override
		public void run() {
			updatingCheckedListing(index);
		}

	}

	/**
	 * Runs after the user has stayed on a listing for the delay: it stamps the summary's viewed
	 * date, stores it among recent listings and tracks a click event.
	 */
	private void updatingCheckedListing(int index) {
		ListingSummary listingSummary = searchHelper.getListingSummary(index);
		listingSummary.updateViewedDate();
		recentListingsStore.store(listingSummary.getListingId());
        analyticTracker.track(new ListingClickTrackingEvent(listingSummary.getListingId()));
	}

	/**
	 * Switch current listing to a new listing
	 * @param newIndex New listing index
	 * @param fromFling Direction flag; not used
	 * @return New listing index
	 */
	private int switchListing(int newIndex, final boolean fromFling) {
		// Cancel latest update, if we're already updating it
		if (listingUpdateRunnable != null) {
			// Cancelling also drops the listing's queued update if it has not started, and skips
			// its viewed bookkeeping, so listings passed by within the delay are not recorded.
			detailUpdateQueue.remove(listingUpdateRunnable.requestNumber);
			listingUpdateHandler.removeCallbacks(listingUpdateRunnable);
			listingUpdateRunnable = null;
		}

        // Example: with 25 listings in total, an index of -1 becomes 0 and an index of 25 becomes
        // 24.
        if(newIndex < 0) {
            newIndex = 0;
        }
        else if(newIndex >= searchHelper.getTotalCount()) {
            newIndex = newIndex - 1;
        }

        /*
		 * If we can't see the listing we are going to, but under certain conditions it is
		 * possible to retrieve it with a service call, we start extending the search and
		 * switch to the listing once the search results arrive.
		 */
        final int tempIndex = newIndex;
        // True when the index lies past the summaries loaded so far, such as index 20 when 20 of
        // 25 are loaded.
        if(searchHelper.shouldAppendSearch(newIndex)) {
            newIndex = searchHelper.appendSearch(tempIndex);
            /*
			 * Stay on the current listing until the search results arrive
			 */
			newIndex = selectedListingIndex;
        } else {
            int requestNumber;
            ListingSummary listingSummary;

            listingSummary = searchHelper.getListingSummary(newIndex);
            // The view is not changed for an expired listing, but its index is returned, so the
            // dialog's prev and next buttons step on from it. Example: on 3 with 4 expired, the
            // index becomes 4 and "next" moves to 5.
            if ( listingSummary.isExpired() ) {
			    newIndex = showExpiredListingDialog(newIndex);
            } else {
                // The outgoing listing's note is saved before listingDetail is replaced, while
                // noteEditText still holds its text.
                saveNoteRating();

                requestNumber = detailUpdateQueue.makeRequestNumber();

                // A new injected instance makes every older DetailsChangeListener's target differ
                // from this field, so their results are ignored.
                listingDetail = new ListingDetail();
                getInjector().injectMembers (listingDetail);
                listingDetail.applySummary(listingSummary);
                initUi (listingSummary, true, requestNumber);

                listingUpdateRunnable = new ListingUpdateRunnable(newIndex, requestNumber);
                // The outgoing listing was recorded when it was first shown; this new one is
                // recorded only if the user stays for the delay.
                listingUpdateHandler.postDelayed(listingUpdateRunnable, 3000); // 3 seconds

                setCrabWalkListingIndex(newIndex);
                // Moves focus to the root view, off the note box.
                findViewById(android.R.id.content).getRootView().requestFocus();
            }
		}
		return newIndex;
	}

	/**
	 * Holds the summaries being walked, the total count, and for search-based lists the Search
	 * used to fetch more results.
	 */
	private class SearchHelper implements Search.SearchListener {
		Search search;
		SearchService searchService;
		List<ListingSummary> summaryList;
		/**
		 * pendingIndex is the index asked for while an append runs; referenceIndex is the listing
		 * the user was on when it began; -1 means none.
		 */
		int pendingIndex = -1;
		int referenceIndex = -1;
        /**
         * For a Search this is the server's total, which can be larger than summaryList.size()
         * until more results are appended.
         */
        int totalCount;

        SearchHelper () {
			// Nothing to do here
		}

		/**
		 * We will return either the index of the listing object in the list or 0 if not found.
		 * If not found, the list will then be replaced with a list of a single listing object.
		 * @param listingSummary Get the index of this listing object.
		 */
		int getIndex(ListingSummary listingSummary) {
			// Linear search by listing ID. Example: a five-item list without the ID leaves index
			// at 5, so the list, search and count are reset and a one-item list with total 1 is
			// returned as index 0.
			int index = 0;
			if (summaryList != null) {
				for (ListingSummary loopListingSummary : summaryList) {
					if (loopListingSummary.getListingId() == listingSummary.getListingId()) {
						break;
					}
					index++;
				}

				// If listing summary was not in list, we will start a new list
				if (index >= summaryList.size()) {
					summaryList = null;
					search = null;
                    totalCount = 0;
				}
			}

			// Also covers the case where no list was handed over at all.
			if (summaryList == null) {
				index = 0;
				summaryList = new ArrayList<ListingSummary>();
				summaryList.add(listingSummary);
                totalCount = 1;
            }
			return index;
		}

		/**
		 * Get a listing object from our list
		 * @param index Get the object at this index
		 * @return Listing object
		 */
		ListingSummary getListingSummary(int index) {
			return summaryList.get(index);
		}

		/**
		 * We got here from a search history record, so we will keep a copy of the list.
		 * @param aSearch Search history object
		 */
        void init (Search aSearch) {
			search = aSearch;
			summaryList = search.getSearchResults();
            // The total is taken from the results object, while the summaries themselves come from
            // the same results list.
            totalCount = search.getSearchResults().getTotal();
			// Replaces the list with a new ArrayList holding the same summaries, so later re-inits
			// and appends work on the helper's own list.
			cloneSummaryList();
		}

        /**
         * We got here from a search list of advertisers, so there is no search history.
         * We will keep a copy of the list.
         * @param summaries Copy of the advertisers list.
         */
        void init(List<ListingSummary> summaries) {
            search = null;
            summaryList = summaries;
			totalCount = summaries.size();
            cloneSummaryList();
        }

		/**
		 * Extend the search result list and switch to index if found
		 * @param newIndex Seek out this listing
		 * @return New listing index, -1 if error
		 */
		int appendSearch (int newIndex) {
			// Returns -1 when there is no Search (an advertiser list cannot grow) or when 510 or
			// more results are loaded; returns the pending index without a new request while one
			// append runs; otherwise starts runAppend.
			int returnIndex;
			if (search == null) {
				returnIndex = -1;
			} else {
                if(pendingIndex != -1) {
                    returnIndex = pendingIndex;
                    // Current index is a reference to the most recent search request.
                    // So ignore past ones and better luck with next try
                }
                else if (search.getSearchResults().size() >= 510) {
					Dialogs.showModalAlert(ListingDetailActivity.this,
                            R.string.too_many_items_title,
                            R.string.too_many_items,
                            new EmptyOnClickListener());

                    returnIndex = -1;
                }
                else {
					// We could do this earlier, but there is no good place to destroy it,
					// so we will deay the creation as long as we can.
					if (searchService == null) {
						searchService = new SearchService(getTrackingPageId());
						searchService.setRequestController(requestController);
					}

					// Both indexes are recorded before runAppend, so the callbacks can tell
					// whether the user is still where the request began.
					pendingIndex = newIndex;
					referenceIndex = selectedListingIndex;
					searchService.runAppend (search, SearchHelper.this);
					returnIndex = pendingIndex;
				}
			}
			return returnIndex;
		}

        /**
         * Test if we have to go out to the RDC API to get the requested listing.
         * @param index Position of listing in current search
         * @return True if we have to go out to get it, false if it is in our current listings already.
         */
        private boolean shouldAppendSearch(int index) {
			// We need to append more search results if the request index
			// is past the last index we have
			return index > summaryList.size() - 1;
		}

		/**
		 * Replace existing list with a copy that will be added to.
		 */
		private void cloneSummaryList() {
			List<ListingSummary> tempList = new ArrayList<ListingSummary>();
            tempList.addAll(summaryList);
			summaryList = tempList;
		}

        /**
         * How many items are in our list.
         * @return Total item count in list.
         */
        private int getTotalCount() {
			return totalCount;
		}

		@Override
		public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
			// Nothing to do here
		}

		@Override
		public void onCannotGetLocation() {
			// Nothing to do here
		}

		@Override
		public void onInvalidCountryCode() {
			// Nothing to do here
		}

		@Override
		public void onHeaderTextShouldBeUpdated() {
			// Nothing to do here: there's no visible list
		}

		@Override
		public boolean shouldSaveAsRecent() {
			return false;
		}

		@Override
        public void beforeSearch() {
            // While more results are fetched the page shows its loading overlays.
            loadingIndicatorView.setVisibility(View.VISIBLE);
            propertyDetailsLoadingMask.setVisibility(View.VISIBLE);
        }

		@Override
		public void onSearchResults(boolean firstSet) {
			// Save a copy of the new list
			init(search);

			// If our current position is the one that initiated the extension process, move to the pending position
            if(referenceIndex == selectedListingIndex) {
				// The pending switch happens only if the user has not moved since the append
				// began; switchListing then sees the index as loaded.
				selectedListingIndex = switchListing(pendingIndex, true);
                referenceIndex = -1;
            }
		}

		@Override
		public void onFailure (String apiErrorMessage) {
			// Failures are ignored while the activity is hidden; otherwise a no-data page view is
			// tracked.
			if (!ActivityLifecycle.inHiddenState(ListingDetailActivity.this, true)) {
                analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.NO_DATA_PAGE));

                // Overlays are cleared and an alert is shown only if the user is still on the
                // listing that started the append; the generic search alert appears only when no
                // API error alert was shown.
                if(referenceIndex == selectedListingIndex) {
                    loadingIndicatorView.setVisibility(View.GONE);
                    propertyDetailsLoadingMask.setVisibility(View.GONE);

                    /* The failure is likely to occur because of a problem in retrieving the
                     * requested search so that it can be extended. Thus,  we would expect
                     * a server error or (more likely) a network error. Somt time in the
                     * future we may want to distinguish between those cases and produce suitable
                     * alerts: one that tells us that his server isn't working as well as we
                     * would want or one that tells us to check our connection.
                     */
                    if (!ViewUtil.showApiResponseErrorAlert(ListingDetailActivity.this,
                            apiErrorMessage,
                            false))
                    {
                        Dialogs.showModalAlert(ListingDetailActivity.this,
                                R.string.search_error_title,
                                R.string.search_error_message,
                                new EmptyOnClickListener());
                    }
                }
			}
		}

		@Override
		public void afterSearch() {
			// This is the last, guaranteed callback we'll see, so clear pending index here
			referenceIndex = -1;
			// Clearing here lets the next move past the loaded list start a new append.
			pendingIndex = -1;
		}

	}

	/**
	 * Signed-in users save directly; others get the sign-in dialog set to try the save once
	 * sign-in finishes.
	 */
	private class SaveListingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (currentUserStore.isSignedIn()) {
                saveListing();
            } else {
                showSignInDialog(AfterSignIn.TRY_TO_SAVE_LISTING);
            }
        }
    }

    /**
     * When RobustProvider yields no dialog, nothing is shown and no follow-up happens.
     */
    private void showSignInDialog(final AfterSignIn afterSignIn) {
        final SignInDialog signInDialog = RobustProvider.get(signInDialogProvider);
        if (signInDialog != null) {
            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                @Override
                public void onSignInFinished() {
                    // After sign-in the note box and save buttons are rebuilt; a save is tried
                    // only if it was requested and the user is now signed in.
                    updateViewsWhichAreSensitiveToSignInState();

                    if (afterSignIn.equals(AfterSignIn.TRY_TO_SAVE_LISTING) && currentUserStore.isSignedIn()) {
                        saveListing();
                    }
                }

                @Override
                public void onSignInCancelled() {
                    //Nothing to do
                }
            });
            signInDialog.show();
        }
    }

    private void saveListing() {
        // The button stays disabled while the request runs; success refreshes the status, which
        // hides it, and failure enables it again.
        saveListingButton.setEnabled(false);

        savedListings.store(listingDetail.getListingId(), new SavedListingsResponseCallbacks(this) {
            @Override
            public void onSuccess(final ApiResponse responseObject) throws Exception {
                super.onSuccess(responseObject);

                updateSavedListingStatus();
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                super.onFailure(apiResponse);

                saveListingButton.setEnabled(true);
            }
        });
    }

    private enum AfterSignIn {
        TRY_TO_SAVE_LISTING,
        DO_NOT_SAVE_LISTING
    }

	private class ShowEmailAlertDialogClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			EmailDialog.sendListing(ListingDetailActivity.this, listingDetail);
		}
	}

	/**
	 * Builds the title from the 1-based position and the total. Example: index 0 of 10 shows "1 of
	 * 10" with prev set true and next false; both flags go to showModalAlert with the two button
	 * handlers.
	 */
	private int showExpiredListingDialog(final int newIndex) {
		// newIndex is a zero based index; display messages begin at 1.
		Integer displayIndex = new Integer(newIndex + 1);

		Integer totalIndex = new Integer(searchHelper.getTotalCount());
		boolean prev = false;
		boolean next = false;
		if(newIndex <= 0) {
			prev = true;
		}
		if(newIndex >= searchHelper.getTotalCount() - 1) {
			next = true;
		}

		Dialog d = Dialogs.showModalAlert(ListingDetailActivity.this,
				String.format(getString(R.string.expired_listing_title_format), displayIndex, totalIndex),
				R.string.expired_listing_skipped,
				R.string.prev_button_text,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The handlers read selectedListingIndex when clicked, after switchListing
						// has set it to the expired listing's index.
						selectedListingIndex = switchListing(selectedListingIndex - 1, true);
					}
				},
				R.string.next_button_text,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedListingIndex = switchListing(selectedListingIndex + 1, false);
					}
				},
				prev,
				next);
		if (d != null) {
			d.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Swallow the first press of the search key
					return keyCode == KeyEvent.KEYCODE_SEARCH
							&& event.getRepeatCount() == 0;
				}

			});
		}

        // The expired index is returned unchanged and becomes selectedListingIndex.
        return newIndex;
	}

	private void setCrabWalkListingIndex(int listingIndex) {
		// Example: index 0 of 25 shows "Listing\n1 of 25" with left disabled and right enabled;
		// with a total of 1 both arrows are disabled.
		crabwalkIndexText.setText("Listing\n" + (listingIndex + 1) + " of " + searchHelper.getTotalCount());
		if (listingIndex == searchHelper.getTotalCount() - 1) {
			crabwalkRightButton.setEnabled(false);
		} else {
			crabwalkRightButton.setEnabled(true);
		}
		if (listingIndex == 0) {
			crabwalkLeftButton.setEnabled(false);
		} else {
			crabwalkLeftButton.setEnabled(true);
		}
	}

    /**
     * Order matters: the summary fills the views, the gallery builds the last item the later
     * redraw needs, and the listener is attached before the detail is queued, so it is in place
     * when the posted update runs.
     */
    private void initUi(ListingSummary listingSummary, boolean forCrabwalk, int requestNumber) {
        listingViewHelper.initiallyPopulateListingDetailView(findViewById(R.id.listing_summary), findViewById(R.id.listing_details), listingDetail, asyncGeocoder);
        initializePhotoGallery(listingSummary);

        updateNoteRating();
        updateSavedListingStatus();

        // Listings reached by the arrows are recorded by the delayed runnable instead, and only if
        // the user stays.
        if (!forCrabwalk) {
            recentListingsStore.store(listingSummary.getListingId());
        }

        listingDetail.setListingDetailListener(new DetailsChangeListener(listingDetail, listingSummary));
        detailUpdateQueue.add(requestNumber, listingDetail);

        ViewUtil.setVisibility(listingDetail.isShowcase(), findViewById(R.id.showcase_title_bar));
        ViewUtil.setVisibilityFix(listingDetail.isShowcase(), findViewById(R.id.ask_a_question_or_request_details_footer_button));
        findViewById(R.id.listing_badge).setVisibility(listingDetail.isNew(dateProvider) ? View.VISIBLE : View.GONE);

        ((RealtorActionBar) findViewById(R.id.action_bar)).init(searchDialogProvider, this);
    }

	/**
	 * Only showcase listings get this message, built from whichever of the agent and broker names
	 * is not blank, joined by a newline; the view is made visible only when the result is not
	 * blank.
	 */
	private void setPresentedByBrokeredByMessage() {
        if(listingDetail.isShowcase()) {
            Resources resources = getResources();
			TextView textView = (TextView) findViewById(R.id.presented_by_brokered_by_message);
            String presentedByMessage = null;
			if (!Strings.isEmptyOrWhiteSpace(listingDetail.getAgent().getName())) {
				presentedByMessage = resources.getString (R.string.presented_by_message, listingDetail.getAgent().getName());
			}

            String brokeredByMessage = null;
			if (!Strings.isEmptyOrWhiteSpace(listingDetail.getBroker().getName())) {
				brokeredByMessage = resources.getString (R.string.brokered_by_message, listingDetail.getBroker().getName());
			}

            String readyMessage = Join.join("\n", presentedByMessage, brokeredByMessage);
			if (!Strings.isEmptyOrWhiteSpace(readyMessage)) {
				textView.setVisibility(View.VISIBLE);
				textView.setText(readyMessage);
			}
		}
	}

	private void setFeaturesOn (int whichFeatureID, List<String> featureList) {
		((LdpSubsection) findViewById(whichFeatureID)).setFeatures(featureList);
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);

    }

    /**
     * Records a tap on the broker's number as a phone lead with the broker-basic presenter type,
     * using the listing and advertising IDs given to DialPhone.
     */
    public class DialBrokerBasicPhone extends ListingViewHelper.DialPhone {
        public DialBrokerBasicPhone(long listingId, String advertisingId) {
            super(listingId, advertisingId);
        }

        @Override
        protected void trackLead(CharSequence phoneNumber) {
            analyticTracker.track(new PhoneLeadTrackingEvent(listingId, advertisingId, phoneNumber.toString(), TrackingEvent.PresenterType.BROKER_BASIC));

        }
    }
}
