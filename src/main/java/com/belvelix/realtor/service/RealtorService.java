/*
 * Android service that drives a home-screen widget. Each start intent carries an action name and a
 * widget id. onStart maps the action to a WidgetIntentHandler constant and runs it against a fresh
 * WidgetOperation, whose RemoteViews has its clicks bound back to this service, and then pushes
 * those views to the widget. Searches for nearby homes run asynchronously and fill the shared
 * injected SearchResults. currentListingIndex lives on the service, so it persists across intents
 * and selects the result on display. Opening details or home also registers a listener that
 * redraws the widget when the shown listing's badge changes.
 */
package com.belvelix.realtor.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.home.HomeActivity;
import com.belvelix.realtor.image.RemoteImageLoader;
import com.belvelix.realtor.listing.ListingDetailActivity;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.FormSearchCriteria;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.search.Search;
import com.belvelix.realtor.search.SearchCriteria;
import com.belvelix.realtor.search.SearchResults;
import com.belvelix.realtor.search.SearchService;
import com.belvelix.realtor.search.ThumbnailBlingGenerator;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.ListingClickTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.Strings;

public class RealtorService extends GuiceService {
    /**
     * Passed as the caller tag when location updates are resumed before a search and paused after
     * it.
     */
    private static final String LOG_TAG = RealtorService.class.getSimpleName();

    /**
     * Index into searchResults of the listing on display; it is set to 0 on new results and on
     * reset, and the arrow handlers keep it within 0..size-1.
     */
    private int currentListingIndex;

    /**
     * The saved-listings listener this service last registered; onStart removes it before every
     * action, so it lasts only until the next widget intent.
     */
    private OnChange.Listener<Void> changeListener;

    @Inject
    public SearchResults searchResults;

    @Inject
    SavedListings savedListings;

    @Inject
    RemoteImageLoader remoteImageLoader;

    @Inject
    DateProvider dateProvider;

    @Inject
    RecentListingsStore recentListingsStore;

    @Inject
    RealtorLocationService realtorLocationService;

    private AnalyticTracker analyticTracker;
    private SearchService searchService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tracking and searching are both tagged with the WIDGET page id.
        analyticTracker = new AnalyticTracker(TrackingEvent.PageId.WIDGET);
        searchService = new SearchService(TrackingEvent.PageId.WIDGET);
        // Asks for a server refresh of saved listings at creation; the badge choice reads that
        // store.
        savedListings.requestServerUpdate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The returned Binder exposes no methods; the widget reaches the service only through
        // start intents.
        return new Binder();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent is ignored entirely.
        if (intent != null) {
            String action = intent.getAction();
            // The widget id falls back to 0 when the extra is missing.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // Dropping the old listener first means one stays registered only if this action adds
            // a new one, as showListingDetails and showHome do.
            savedListings.removeListener(changeListener);
            WidgetOperation widgetOperation = new WidgetOperation(appWidgetId);
            // Enum.valueOf throws IllegalArgumentException for an action that names no constant,
            // and NullPointerException for a null action.
            WidgetIntentHandler handler = WidgetIntentHandler.valueOf(action);
            handler.handleAction(widgetOperation);
            // The push happens after the handler returns. For a search this shows the spinner at
            // once, and the search listener pushes again when results arrive.
            widgetOperation.updateWidget();
        }
    }

    private enum WidgetIntentHandler {
        @SuppressWarnings("unused")
        UPDATE_WIDGET {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.showInitialState();
            }
        },
        RUN_SEARCH {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.prepareViews(WidgetState.SEARCHING);
                widgetOperation.runSearch();
            }
        },
        /**
         * Behaves exactly like RUN_SEARCH: a new nearby search picks up the current location.
         */
        UPDATE_LOCATION {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.prepareViews(WidgetState.SEARCHING);
                widgetOperation.runSearch();
            }
        },
        NEXT_LISTING {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.goToNextListing();
            }
        },
        PREVIOUS_LISTING {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.goToPreviousListing();
            }
        },
        SHOW_LISTING_DETAILS {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.showListingDetails();
            }
        },
        SHOW_HOME {
            public void handleAction(WidgetOperation widgetOperation) {
                widgetOperation.showHome();
            }
        };

        public Intent makeServiceIntent(Context context, int appWidgetId) {
            // The action is the constant's name, which onStart turns back into the constant
            // through valueOf.
            return new Intent(context, RealtorService.class).setAction(this.toString()).putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        }

        public PendingIntent makePendingServiceIntent(Context context, int appWidgetId) {
            Intent intent = new Intent(context, RealtorService.class);
            // The per-widget data URI makes the intents for different widgets differ under
            // Intent.filterEquals, which extras alone do not. Without it, getService with request
            // code 0 and flags 0 would hand one widget's existing PendingIntent to another.
            Uri data = Uri.fromParts("widget", appWidgetId + "", null);
            intent.setData(data);
            intent.setAction(this.toString());
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            return PendingIntent.getService(context, 0, intent, 0);
        }

        public abstract void handleAction(WidgetOperation widgetOperation);
    }

    /**
     * STARTUP shows the search prompt, SEARCHING the spinner and LISTING the listing panel.
     */
    private enum WidgetState {
        STARTUP, SEARCHING, LISTING
    }

    public static Intent onUpdateIntent(Context context, int appWidgetId) {
        return WidgetIntentHandler.UPDATE_WIDGET.makeServiceIntent(context, appWidgetId);
    }

    private void addOnChangeListener(OnChange.Listener<Void> listener) {
        // The reference is replaced without unregistering the old one; onStart has already removed
        // it.
        changeListener = listener;
        savedListings.addListener(changeListener);
    }

    /**
     * One instance exists per handled intent and owns the RemoteViews for one widget id. Search
     * and image callbacks outlive onStart and keep writing to and pushing this same RemoteViews.
     */
    class WidgetOperation {
        private RemoteViews remoteViews;
        private int appWidgetId;

        public WidgetOperation(int appWidgetId) {
            this.appWidgetId = appWidgetId;
            // Every operation starts from a freshly built full layout with all clicks bound.
            prepareRemoteViews();
        }

        private void showListingDetails() {
            // handleRestart runs first: with no results it shows the stopped message and opens
            // nothing.
            if (!handleRestart()) {
                // The watcher is registered before the detail screen opens, so saving or unsaving
                // there redraws the widget.
                initSavedListingsChangeListener();
                ListingSummary listingSummary = searchResults.get(currentListingIndex);
                // An expired listing opens nothing, though the watcher is still registered.
                if (!listingSummary.isExpired()) {
                    listingSummary.updateViewedDate();
                    recentListingsStore.store(listingSummary.getListingId());
                    analyticTracker.track(new ListingClickTrackingEvent(listingSummary.getListingId()));
                    Intent intent = ListingDetailActivity.intentFor(searchResults, listingSummary);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }

        private void showHome() {
            // The watcher is registered only when there is a current listing to read.
            if (searchResults.size() > 0) {
                initSavedListingsChangeListener();
            }

            startActivity(HomeActivity.intentFor());
        }

        private void initSavedListingsChangeListener() {
            ListingSummary listingSummary = searchResults.get(currentListingIndex);
            // The generator is used only for chooseBadge, to snapshot the badge as it is now.
            ThumbnailBlingGenerator generator = new WidgetThumbnailBlingGenerator(dateProvider, savedListings, getResources(),
                    listingSummary);
            // This snapshot is the baseline that SavedListingsChangeListener compares against.
            int previousBadge = generator.chooseBadge(listingSummary, savedListings);
            addOnChangeListener(new SavedListingsChangeListener(listingSummary, previousBadge));
        }

        private void showInitialState() {
            // The new RemoteViews carries none of the constructor's bindings, so they are attached
            // again.
            this.remoteViews = new RemoteViews(getPackageName(), R.layout.empty_widget);
            bindIntents();
        }

        private void bindIntents() {
            Context context = RealtorService.this;
            remoteViews.setOnClickPendingIntent(R.id.widget_title_bar, WidgetIntentHandler.SHOW_HOME.makePendingServiceIntent(
                    context, appWidgetId));
            // Both the enabled arrows and the wider arrow regions map to the same actions; the
            // disabled arrow views get no click.
            remoteViews.setOnClickPendingIntent(R.id.search_now, WidgetIntentHandler.RUN_SEARCH.makePendingServiceIntent(
                    context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.enabled_right_arrow,
                    WidgetIntentHandler.NEXT_LISTING.makePendingServiceIntent(context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.right_arrow_region,
                    WidgetIntentHandler.NEXT_LISTING.makePendingServiceIntent(context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.enabled_left_arrow,
                    WidgetIntentHandler.PREVIOUS_LISTING.makePendingServiceIntent(context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.left_arrow_region,
                    WidgetIntentHandler.PREVIOUS_LISTING.makePendingServiceIntent(context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.left_arrow_region_padding,
                    WidgetIntentHandler.PREVIOUS_LISTING.makePendingServiceIntent(context, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.listing_image_photo,
                    WidgetIntentHandler.SHOW_LISTING_DETAILS.makePendingServiceIntent(context, appWidgetId));

            remoteViews.setOnClickPendingIntent(R.id.update_location,
                    WidgetIntentHandler.UPDATE_LOCATION.makePendingServiceIntent(context, appWidgetId));
        }

        private void runSearch() {
            // Resumed here and paused in afterSearch under the same tag, so location is active
            // only while a search runs.
            realtorLocationService.resume(LOG_TAG);
            FormSearchCriteria searchCriteria = SearchCriteria.forNearbyHomes();
            searchCriteria.setPageSize(40);
            // Results land in the shared injected searchResults, which every other handler reads.
            Search search = searchCriteria.createSearch(searchResults);
            search.setListener(new WidgetSearchListener());
            searchService.run(search);
        }

        /**
         * The widget reacts only to results, failures, a missing location and the end of a search;
         * the other callbacks do nothing.
         */
        private class WidgetSearchListener implements Search.SearchListener {

            @Override
            public void onInvalidCountryCode() {
            }

            @Override
            public void onHeaderTextShouldBeUpdated() {
            }

            @Override
            public void beforeSearch() {
            }

            @Override
            public void afterSearch() {
                realtorLocationService.pause(LOG_TAG);
            }

            @Override
            public void onSearchResults(boolean isNew) {
                // New results always start from the first listing.
                currentListingIndex = 0;
                updateMiniLdpForListing();
                // updateMiniLdpForListing already pushes when there are listings; this push also
                // covers the empty case, where it only reset the views.
                updateWidget();
            }

            @Override
            public boolean shouldSaveAsRecent() {
                return true;
            }

            @Override
            public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
            }

            @Override
            public void onFailure(String message) {
                // resetWidget only edits the views; the push after it makes them visible.
                resetWidget(R.string.widget_search_failed);
                updateWidget();
            }

            @Override
            public void onCannotGetLocation() {
                // Location providers that exist but failed get the generic failure message, which
                // is kept apart from the case where no provider exists at all.
                if (realtorLocationService.hasProviders()) {
                    resetWidget(R.string.widget_search_failed);
                } else {
                    resetWidget(R.string.widget_no_location_service);
                }
                updateWidget();
            }
        }

        private void prepareViews(WidgetState widgetState) {
            // Each state shows exactly one of the spinner, the search prompt and the listing
            // panel.
            setViewVisibility(R.id.spinner, widgetState == WidgetState.SEARCHING);
            setViewVisibility(R.id.search_dialog, widgetState == WidgetState.STARTUP);
            setViewVisibility(R.id.listing, widgetState == WidgetState.LISTING);
            // INVISIBLE rather than GONE keeps the button's space in the layout outside LISTING.
            setViewVisibility(R.id.update_location, (widgetState == WidgetState.LISTING) ? View.VISIBLE : View.INVISIBLE);
        }

        private void goToNextListing() {
            // handleRestart goes first so empty results show the reset message instead of reaching
            // the index check. There is no wrap-around: the last listing stays put and is drawn
            // again.
            if (!handleRestart()) {
                // With 3 results at index 2, 2 < 2 is false, so the index stays put.
                if (currentListingIndex < searchResults.size() - 1) {
                    currentListingIndex++;
                }
                updateMiniLdpForListing();
            }
        }

        private void goToPreviousListing() {
            // There is no wrap-around: the first listing stays put and is drawn again.
            if (!handleRestart()) {
                if (currentListingIndex > 0) {
                    currentListingIndex--;
                }
                updateMiniLdpForListing();
            }
        }

        /**
         * The enabled and disabled arrow views toggle as a pair, so exactly one of them is
         * visible.
         */
        private void setLeftArrowEnabled(final boolean enabled) {
            remoteViews.setViewVisibility(R.id.enabled_left_arrow, (enabled) ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.disabled_left_arrow, (enabled) ? View.GONE : View.VISIBLE);
        }

        private void setRightArrowEnabled(final boolean enabled) {
            remoteViews.setViewVisibility(R.id.enabled_right_arrow, (enabled) ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.disabled_right_arrow, (enabled) ? View.GONE : View.VISIBLE);
        }

        /**
         * false maps to GONE; the int overload below passes a visibility through where INVISIBLE
         * is needed.
         */
        private void setViewVisibility(int viewId, boolean isVisible) {
            remoteViews.setViewVisibility(viewId, isVisible ? View.VISIBLE : View.GONE);
        }

        private void setViewVisibility(int viewId, int visibility) {
            remoteViews.setViewVisibility(viewId, visibility);
        }

        /**
         * remoteViews is kept after the push, so a later push, such as the image callback's,
         * carries every change made so far.
         */
        void updateWidget() {
            AppWidgetManager appWidgetManager = getAppWidgetManager();
            // Pushes the whole current RemoteViews for this widget id.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        private void prepareRemoteViews() {
            // The full widget layout, as opposed to the empty_widget used by the initial state.
            this.remoteViews = new RemoteViews(getPackageName(), R.layout.widget);
            bindIntents();
        }

        private void updateMiniLdpForListing() {
            // A zero total shows the no-listings message, and nothing reads the index.
            if (searchResults.getTotal() == 0) {
                resetWidget(R.string.widget_no_listings_found);
            } else {
                ListingSummary listingSummary = searchResults.get(currentListingIndex);

                remoteViews.setTextViewText(R.id.listing_address, listingSummary.formatStreetCityStateZip());

                // Bed/bath text and sizes are joined as "<bedbaths> | <sizes>"; when the bed/bath
                // text is blank or whitespace, only the sizes text is shown.
                String listingSpec = listingSummary.formatBedBaths(false);
                if (Strings.isEmptyOrWhiteSpace(listingSpec)) {
                    listingSpec = listingSummary.formatSizesAndType();
                } else {
                    listingSpec += " | " + listingSummary.formatSizesAndType();
                }

                remoteViews.setTextViewText(R.id.listing_spec, listingSpec);
                remoteViews.setTextViewText(R.id.listing_price, listingSummary.formatPrice());

                // With 3 results at index 0, the left arrow is disabled and the right enabled; at
                // index 2 it is the reverse.
                setLeftArrowEnabled(currentListingIndex > 0);
                setRightArrowEnabled(currentListingIndex < searchResults.size() - 1);

                prepareViews(WidgetState.LISTING);

                ThumbnailBlingGenerator thumbnailBlingGenerator = new WidgetThumbnailBlingGenerator(dateProvider, savedListings,
                        getResources(), listingSummary);
                // decorate calls showPhoto or showNoPhoto. showPhoto starts an asynchronous image
                // load that pushes again once the image arrives.
                thumbnailBlingGenerator.decorate(listingSummary);

                // Pushes the text and decoration now, before the photo arrives.
                updateWidget();
            }
        }

        private void setImage(String photoUrl, final int photoViewId) {
            showPhotoLoadingSpinner();
            // Captures the index at load start so a callback can tell whether the widget has moved
            // on.
            final int listingIndex = currentListingIndex;
            remoteImageLoader.loadRemoteImage(photoUrl, new RemoteImageLoader.OnImageLoaded() {
                public void onImageLoaded(Bitmap bitmap) {
                    // The widget has moved to another listing since this load started.
                    if (listingIndex != currentListingIndex) {
                        return;
                    }
                    hidePhotoLoadingSpinner();
                    // A null bitmap keeps whatever image was there, but the spinner is still
                    // hidden and the views pushed.
                    if (bitmap != null) {
                        remoteViews.setImageViewBitmap(photoViewId, bitmap);
                    }
                    updateWidget();
                }
            });
        }

        private void hidePhotoLoadingSpinner() {
            remoteViews.setViewVisibility(R.id.photo_spinner, View.GONE);
            remoteViews.setViewVisibility(R.id.image_wrapper, View.VISIBLE);
        }

        private void showPhotoLoadingSpinner() {
            remoteViews.setViewVisibility(R.id.photo_spinner, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.image_wrapper, View.GONE);
        }

        private AppWidgetManager getAppWidgetManager() {
            return AppWidgetManager.getInstance(RealtorService.this);
        }

        private boolean handleRestart() { // Resets the widget when there are no search results to show
            // Returning true tells callers to stop before reading currentListingIndex from empty
            // results.
            boolean widgetHasBeenReset = false;
            if (searchResults.size() == 0) {
                resetWidget(R.string.widget_service_stopped);
                widgetHasBeenReset = true;
            }
            return widgetHasBeenReset;
        }

        private void resetWidget(int startupMessageResourceId) {
            prepareViews(WidgetState.STARTUP);
            // Resetting the index makes the next search or listing start at the first result.
            currentListingIndex = 0;
            remoteViews.setTextViewText(R.id.find_home, RealtorService.this.getString(startupMessageResourceId));
            // The search button's label becomes a retry prompt.
            remoteViews.setTextViewText(R.id.search_now, RealtorService.this.getString(R.string.widget_try_again));
        }

        /**
         * Applies ThumbnailBlingGenerator's decisions to this operation's remoteViews; the
         * recently-viewed and background hooks do nothing in the widget.
         */
        private class WidgetThumbnailBlingGenerator extends ThumbnailBlingGenerator {
            private ListingSummary listingSummary;

            WidgetThumbnailBlingGenerator(DateProvider dateProvider, SavedListings savedListings, Resources resources,
                    ListingSummary listingSummary) {
                super(dateProvider, savedListings, resources);
                // Kept for showPhoto, whose hook receives no listing.
                this.listingSummary = listingSummary;
            }

            @Override
            protected void setRecentlyViewedVisibility(boolean showAsRecentlyViewed) {
            }

            @Override
            protected void showNoPhoto() {
                remoteViews.setImageViewResource(R.id.listing_image_photo, R.drawable.no_photo_small);
            }

            @Override
            protected void showPhoto() {
                setImage(listingSummary.getSmallPhotoUrl(), R.id.listing_image_photo);
            }

            @Override
            protected void hidePhotoCount() {
                setViewVisibility(R.id.photo_count, false);
                setViewVisibility(R.id.photo_count_background, false);
            }

            @Override
            protected void showPhotoCount(int backgroundResourceId, String photoCountString, int textColor) {
                setViewVisibility(R.id.photo_count, true);
                setViewVisibility(R.id.photo_count_background, true);
                remoteViews.setImageViewResource(R.id.photo_count_background, backgroundResourceId);
                remoteViews.setTextViewText(R.id.photo_count, photoCountString);
                remoteViews.setTextColor(R.id.photo_count, textColor);
            }

            @Override
            protected void hideBadge() {
                remoteViews.setViewVisibility(R.id.listing_badge, View.GONE);
            }

            @Override
            protected void showBadge(int badgeResourceId) {
                remoteViews.setViewVisibility(R.id.listing_badge, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.listing_badge, badgeResourceId);
            }

            @Override
            protected int savedBadgeIcon() {
                return R.drawable.saved_star_25px;
            }

            @Override
            protected int newBadgeIcon() {
                return R.drawable.new_badge;
            }

            @Override
            protected void setImageWrapperBackground(int backgroundResourceId) {
            }
        }

        /**
         * Redraws only when the badge chosen now differs from the snapshot taken at registration.
         * For example, saving the listing turns a 0 or new_badge snapshot into saved_star_25px.
         */
        private class SavedListingsChangeListener implements OnChange.Listener<Void> {

            private ListingSummary listingSummary;
            private int previousBadge;

            SavedListingsChangeListener(ListingSummary listingSummary, int previousBadge) {
                this.listingSummary = listingSummary;
                this.previousBadge = previousBadge;
            }

            @Override
            public void onChange(Void result) {
                ThumbnailBlingGenerator thumbnailBlingGenerator = new WidgetThumbnailBlingGenerator(dateProvider, savedListings,
                        getResources(), listingSummary);
                // Uses a fresh generator each time, because only chooseBadge is needed and it
                // reads the saved-listings store as it stands now.
                int currentBadge = thumbnailBlingGenerator.chooseBadge(listingSummary, savedListings);
                if (currentBadge != previousBadge) {
                    updateMiniLdpForListing();
                    updateWidget();
                }
            }
        }
    }
}
