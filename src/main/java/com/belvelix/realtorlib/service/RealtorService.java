/*
 * Drives a home-screen widget that searches for nearby homes for sale and steps through the
 * results one listing at a time. Each service intent carries an action name and a widget id.
 * onStart maps the action to a WidgetIntentHandler constant, runs it against a new
 * WidgetOperation, then pushes that operation's RemoteViews. Every clickable widget view is bound
 * to a pending intent that comes back into this service with another action. Search results and
 * the current listing index are service fields shared by all operations and all widget ids, while
 * each operation builds its own RemoteViews.
 */
package com.belvelix.realtorlib.service;

import android.app.PendingIntent;
import android.app.Service;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.home.HomeActivity;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.SaleSearchCriteria;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResults;
import com.belvelix.realtorlib.search.SearchService;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

public class RealtorService extends Service {

    static final String LOG_TAG = RealtorService.class.getSimpleName();

    /**
     * Shared by every operation and starts empty, so a new service instance has no listings until
     * a search runs; handleRestart reports that empty state as a stopped service.
     */
    SearchResults searchResults = new SearchResults();
    LocationService locationService = LocationService.getInstance();
    SearchService searchService;
    /**
     * Position of the shown listing in searchResults. A new result set or resetWidget sets it to
     * 0, and the next and previous steps keep it within 0 to size - 1.
     */
    int currentListingIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        searchService = new SearchService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a plain Binder with no interface, so a bound client gets nothing to call; the
        // widget reaches the service only through started intents.
        return new Binder();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent, or one with no action, neither draws nor pushes anything.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // A missing extra gives INVALID_APPWIDGET_ID, which is then passed on to every pending
        // intent and to updateAppWidget.
        int appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        // The constructor inflates the full widget layout and binds the click intents. Each intent
        // therefore starts from a fresh RemoteViews, and the push below replaces the whole widget
        // with only this operation's changes.
        WidgetOperation operation = new WidgetOperation(appWidgetId);
        // The action must exactly match a constant's name, as the intent builders set it with
        // toString(); any other string makes valueOf throw IllegalArgumentException.
        WidgetIntentHandler widgetAction = WidgetIntentHandler.valueOf(action);
        widgetAction.handleAction(operation);
        // Pushes even when the handler has already pushed, as updateMiniLdpForListing does.
        // Handlers that only change remoteViews, such as resetWidget, rely on this push.
        operation.updateWidget();
    }

    /**
     * Each constant names a widget action and is also the intent action string, so the enum both
     * builds the intents and dispatches them when they arrive.
     */
    private enum WidgetIntentHandler {

        UPDATE_WIDGET {
            @Override
            public void handleAction(WidgetOperation op) {
                // Swaps in the empty widget layout, dropping the one built by the constructor, and
                // binds the click intents again on the new views.
                op.showInitialState();
            }
        },

        RUN_SEARCH {
            @Override
            public void handleAction(WidgetOperation op) {
                op.prepareViews(WidgetState.SEARCHING);
                op.runSearch();
            }
        },

        /**
         * Behaves exactly as RUN_SEARCH: the spinner is shown and a new nearby search replaces the
         * shared results.
         */
        UPDATE_LOCATION {
            @Override
            public void handleAction(WidgetOperation op) {
                op.prepareViews(WidgetState.SEARCHING);
                op.runSearch();
            }
        },

        NEXT_LISTING {
            @Override
            public void handleAction(WidgetOperation op) {
                op.goToNextListing();
            }
        },

        PREVIOUS_LISTING {
            @Override
            public void handleAction(WidgetOperation op) {
                op.goToPreviousListing();
            }
        },

        SHOW_LISTING_DETAILS {
            @Override
            public void handleAction(WidgetOperation op) {
                op.showListingDetails();
            }
        },

        SHOW_HOME {
            @Override
            public void handleAction(WidgetOperation op) {
                op.showHome();
            }
        };

        public abstract void handleAction(WidgetOperation op);

        /**
         * Carries no data URI, unlike makePendingServiceIntent; in the code shown it is used only
         * by onUpdateIntent for a direct start.
         */
        public Intent makeServiceIntent(Context context, int appWidgetId) {
            return new Intent(context, RealtorService.class)
                    .setAction(toString())
                    .putExtra("appWidgetId", appWidgetId);
        }

        public PendingIntent makePendingServiceIntent(Context context, int appWidgetId) {
            Intent intent = new Intent(context, RealtorService.class);
            // Unique data per widget so pending intents of different widgets are not merged
            Uri data = Uri.fromParts("widget", "" + appWidgetId, null);
            intent.setData(data);
            intent.setAction(toString());
            intent.putExtra("appWidgetId", appWidgetId);
            // Request code 0 and flags 0 are the same for every action and widget, so only the
            // data URI and the action keep these pending intents apart.
            return PendingIntent.getService(context, 0, intent, 0);
        }
    }

    /**
     * Builds the UPDATE_WIDGET start intent for one widget id, which makes the service show the
     * empty layout with its click intents bound.
     */
    public static Intent onUpdateIntent(Context context, int appWidgetId) {
        return WidgetIntentHandler.UPDATE_WIDGET.makeServiceIntent(context, appWidgetId);
    }

    /**
     * Handles one user action on one widget. It owns the RemoteViews built for that action and
     * writes the service's shared searchResults and currentListingIndex.
     */
    class WidgetOperation {
        RemoteViews remoteViews;
        private int appWidgetId;

        public WidgetOperation(int appWidgetId) {
            this.appWidgetId = appWidgetId;
            prepareRemoteViews();
        }

        void showListingDetails() {
            // With no results, handleRestart draws the stopped message and returns true, which
            // also keeps the get below from reading an empty list.
            if (handleRestart()) {
                return;
            }
            ListingSummary current = searchResults.get(currentListingIndex);
            // An expired listing opens nothing; onStart still pushes the widget afterwards.
            if (current.isExpired()) {
                return;
            }
            Intent intent = ListingDetailActivity.intentFor(searchResults, current);
            // NEW_TASK is needed because the activity is started from a Service context. CLEAR_TOP
            // closes any activities above an existing instance of it in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        void showHome() {
            startActivity(HomeActivity.intentFor());
        }

        void showInitialState() {
            remoteViews = new RemoteViews(getPackageName(), R.layout.empty_widget);
            bindIntents();
        }

        private void bindIntents() {
            // The enabled arrow image and the wider arrow region send the same action. The region
            // keeps its intent even while the arrow shows as disabled, and the handler then leaves
            // the index where it is.
            Context c = RealtorService.this;
            remoteViews.setOnClickPendingIntent(R.id.widget_title_bar,
                                                WidgetIntentHandler.SHOW_HOME.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.search_now,
                                                WidgetIntentHandler.RUN_SEARCH.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.enabled_right_arrow,
                                                WidgetIntentHandler.NEXT_LISTING.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.right_arrow_region,
                                                WidgetIntentHandler.NEXT_LISTING.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.enabled_left_arrow,
                                                WidgetIntentHandler.PREVIOUS_LISTING.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.left_arrow_region,
                                                WidgetIntentHandler.PREVIOUS_LISTING.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.listing_image_photo,
                                                WidgetIntentHandler.SHOW_LISTING_DETAILS.makePendingServiceIntent(c, appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.update_location,
                                                WidgetIntentHandler.UPDATE_LOCATION.makePendingServiceIntent(c, appWidgetId));
        }

        void runSearch() {
            // Paired with locationService.pause in WidgetSearchListener.afterSearch, which uses
            // the same tag.
            locationService.resume(LOG_TAG);

            SaleSearchCriteria searchCriteria = SearchCriteria.forNearbyHomes();
            searchCriteria.setPageNumber(0);
            // Always requests the first page of at most 40 listings, so later pages are never
            // asked for.
            searchCriteria.setPageSize(40);

            // The shared searchResults object is handed to the search, and onSearchResults reads
            // it afterwards to draw the first listing.
            Search search = searchCriteria.createSearch(searchResults, null);
            search.setSearchListener(new WidgetSearchListener());
            // The listener writes into this operation's remoteViews and pushes it. Because onStart
            // pushes the same object, the widget gets the results whether the listener runs before
            // or after that push.
            searchService.runNew(search, true);
        }

        void prepareViews(WidgetState newState) {
            // Exactly one of spinner, search dialog and listing is visible in each state; for
            // SEARCHING the spinner shows and the other two are GONE.
            setViewVisibility(R.id.spinner, newState == WidgetState.SEARCHING);
            setViewVisibility(R.id.search_dialog, newState == WidgetState.STARTUP);
            setViewVisibility(R.id.listing, newState == WidgetState.LISTING);

            // The location button uses INVISIBLE rather than GONE, so it keeps its space and the
            // views around it do not shift between states.
            int listingVisibility = newState == WidgetState.LISTING ? View.VISIBLE : View.INVISIBLE;
            setViewVisibility(R.id.update_location, listingVisibility);
        }

        void goToNextListing() {
            if (handleRestart()) {
                return;
            }
            // No wrap-around: the last listing stays put and is drawn again. With one result,
            // index 0 is both first and last.
            if (currentListingIndex < searchResults.size() - 1) {
                currentListingIndex++;
            }
            // Redraws and pushes even when the index did not move. With 3 results at index 2 the
            // index stays 2, and the right arrow stays disabled because 2 < 2 - 1 + 1 is false.
            updateMiniLdpForListing();
        }

        void goToPreviousListing() {
            if (handleRestart()) {
                return;
            }
            // No wrap-around at the first listing either: it stays put and is drawn again.
            if (currentListingIndex > 0) {
                currentListingIndex--;
            }
            updateMiniLdpForListing();
        }

        private void setLeftArrowEnabled(boolean enabled) {
            // Shows one of two sibling views, the enabled or the disabled arrow, and removes the
            // other with GONE so that only one takes up space.
            remoteViews.setViewVisibility(R.id.enabled_left_arrow, enabled ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.disabled_left_arrow, enabled ? View.GONE : View.VISIBLE);
        }

        private void setRightArrowEnabled(boolean enabled) {
            remoteViews.setViewVisibility(R.id.enabled_right_arrow, enabled ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.disabled_right_arrow, enabled ? View.GONE : View.VISIBLE);
        }

        void setViewVisibility(int id, boolean visible) {
            remoteViews.setViewVisibility(id, visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Passes a visibility through unchanged; prepareViews uses it for INVISIBLE, which the
         * boolean overload cannot express.
         */
        private void setViewVisibility(int id, int visibility) {
            remoteViews.setViewVisibility(id, visibility);
        }

        /**
         * remoteViews is kept after the push, so a later push, such as the photo callback's,
         * carries every change made so far.
         */
        void updateWidget() {
            AppWidgetManager appWidgetManager = getAppWidgetManager();
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        /**
         * Called from the constructor, so every operation has the full layout with all click
         * intents bound before any handler runs.
         */
        private void prepareRemoteViews() {
            remoteViews = new RemoteViews(getPackageName(), R.layout.widget);
            bindIntents();
        }

        void updateMiniLdpForListing() {
            // With no results the startup dialog shows the no-listings message. This path does not
            // push, so the caller's updateWidget delivers it.
            if (searchResults.size() == 0) {
                resetWidget(R.string.widget_no_listings_found);
                return;
            }

            if (searchResults.size() > 0) {
                ListingSummary summary = searchResults.get(currentListingIndex);
                remoteViews.setTextViewText(R.id.listing_address, Formatters.formatListingStreetCityStateZip(summary));

                // Non-dwellings get no bed and bath text. When bedBaths is blank the spec line is
                // just the sizes-and-type text; otherwise it is bedBaths, then " | ", then that
                // text.
                String bedBaths = summary.isNonDwelling() ? "" : Formatters.formatBedBaths(summary.getNumBeds(), summary.getNumBaths());
                String listingDetails;
                if (Strings.isEmptyOrWhiteSpace(bedBaths)) {
                    listingDetails = Formatters.formatListingSizesAndType(summary, " | ");
                }
                else {
                    listingDetails = bedBaths + " | " + Formatters.formatListingSizesAndType(summary, " | ");
                }
                remoteViews.setTextViewText(R.id.listing_spec, listingDetails);
                remoteViews.setTextViewText(R.id.listing_price, Formatters.formatListingPrice(summary.getPrice()));

                // Sets the badge, photo and photo count for this listing; the photo itself arrives
                // later through setImage's callback.
                WidgetThumbnailBlingGenerator thumbnailBling = new WidgetThumbnailBlingGenerator(getResources());
                thumbnailBling.decorate(summary);
            }

            // The arrows follow the index: with 3 results, index 0 disables left and enables
            // right, and index 2 does the reverse.
            setLeftArrowEnabled(currentListingIndex > 0);
            setRightArrowEnabled(currentListingIndex < searchResults.size() - 1);
            prepareViews(WidgetState.LISTING);
            updateWidget();
        }

        /**
         * Shows the photo spinner at once and loads the bitmap at 250 by 250 through Glide. The
         * callback writes into this operation's remoteViews and pushes again, so the photo
         * replaces the spinner after the listing text is already visible.
         */
        void setImage(String photoUrl, final int photoViewId) {
            showPhotoLoadingSpinner();
            // Captures the index at load time so the callback can tell whether a later step has
            // moved the shared index.
            final int listingIndex = currentListingIndex;
            Glide.with(RealtorService.this).load(photoUrl).asBitmap().into(new SimpleTarget<Bitmap>(250, 250) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The widget has moved to another listing since this load started.
                    if (listingIndex != currentListingIndex) {
                        return;
                    }
                    hidePhotoLoadingSpinner();
                    // A null bitmap still hides the spinner and pushes, and the view keeps
                    // whatever image it already had.
                    if (resource != null) {
                        remoteViews.setImageViewBitmap(photoViewId, resource);
                    }
                    updateWidget();
                }
            });
        }

        void hidePhotoLoadingSpinner() {
            remoteViews.setViewVisibility(R.id.photo_spinner, View.GONE);
            remoteViews.setViewVisibility(R.id.image_wrapper, View.VISIBLE);
        }

        private void showPhotoLoadingSpinner() {
            remoteViews.setViewVisibility(R.id.photo_spinner, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.image_wrapper, View.GONE);
        }

        /**
         * Fills the thumbnail area: a badge chosen by listing kind, then either the photo with its
         * count or a placeholder with the count hidden.
         */
        private class WidgetThumbnailBlingGenerator {

            private Resources resources;

            WidgetThumbnailBlingGenerator(Resources resources) {
                this.resources = resources;
            }

            void decorate(ListingSummary listingSummary) {
                int drawableForKind = ViewUtil.getSmallListingBadgeDrawableId(listingSummary);
                // A drawable id of 0 means this listing kind has no badge.
                if (drawableForKind != 0) {
                    showBadge(drawableForKind);
                }
                else {
                    hideBadge();
                }

                if (listingSummary.hasThumbnail()) {
                    int photoCount = listingSummary.getPhotoCount();
                    int photoCountBgColor;
                    // Showcase listings get a yellow count background with black text; all others
                    // get the default background with white text.
                    if (listingSummary.isShowcase()) {
                        photoCountBgColor = R.color.showcase_yellow;
                    }
                    else {
                        photoCountBgColor = R.color.default_photo_count_bg;
                    }
                    // Picks the plural form by photoCount and formats it with the same number, so
                    // 1 and 5 can use different forms of the string.
                    String photoCountText = resources.getQuantityString(R.plurals.photo_count, photoCount, photoCount);
                    // The text color is resolved to a color value because setTextColor takes one.
                    // The background stays a resource id because it is set with
                    // setImageViewResource.
                    int photoCountTextColor = resources.getColor(listingSummary.isShowcase() ? R.color.black : R.color.white);

                    showPhoto(listingSummary);
                    showPhotoCount(photoCountBgColor, photoCountText, photoCountTextColor);
                }
                else {
                    showNoPhoto();
                    hidePhotoCount();
                }
            }

            protected void showNoPhoto() {
                remoteViews.setImageViewResource(R.id.listing_image_photo, R.drawable.no_house_photo_sm);
            }

            protected void showPhoto(ListingSummary listingSummary) {
                setImage(ListingImageInfo.makeThumbUrl(listingSummary.getPhotoUrl()), R.id.listing_image_photo);
            }

            protected void hidePhotoCount() {
                setViewVisibility(R.id.photo_count, false);
                setViewVisibility(R.id.photo_count_background, false);
            }

            protected void showPhotoCount(int photoCountBackground, String photoCountText, int photoCountTextColor) {
                setViewVisibility(R.id.photo_count, true);
                setViewVisibility(R.id.photo_count_background, true);
                remoteViews.setImageViewResource(R.id.photo_count_background, photoCountBackground);
                remoteViews.setTextViewText(R.id.photo_count, photoCountText);
                remoteViews.setTextColor(R.id.photo_count, photoCountTextColor);
            }

            protected void hideBadge() {
                remoteViews.setViewVisibility(R.id.listing_badge, View.GONE);
            }

            protected void showBadge(int drawableForKindRes) {
                remoteViews.setViewVisibility(R.id.listing_badge, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.listing_badge, drawableForKindRes);
            }
        }


        private AppWidgetManager getAppWidgetManager() {
            return AppWidgetManager.getInstance(RealtorService.this);
        }

        /**
         * An empty result list shows the stopped message and returns true, so the caller draws
         * nothing else; onStart still pushes afterwards.
         */
        private boolean handleRestart() {
            if (searchResults.size() == 0) {
                resetWidget(R.string.widget_service_stopped);
                return true;
            }
            return false;
        }

        /**
         * Switches to the startup dialog with a message and a retry label, and resets the index to
         * 0. It does not push, so callers outside onStart follow it with updateWidget.
         */
        void resetWidget(int messageLineId) {
            prepareViews(WidgetState.STARTUP);
            currentListingIndex = 0;
            remoteViews.setTextViewText(R.id.find_home, getString(messageLineId));
            remoteViews.setTextViewText(R.id.search_now, getString(R.string.widget_try_again));
        }

        /**
         * Each callback that changes the widget pushes it itself instead of relying on onStart's
         * push.
         */
        private class WidgetSearchListener implements Search.SearchListener {

            public WidgetSearchListener() {
            }

            @Override
            public void onCannotGetLocation() {
                // An enabled location service gets the search-failed message; a disabled one gets
                // the no-location message.
                if (locationService.isEnabled()) {
                    resetWidget(R.string.widget_search_failed);
                }
                else {
                    resetWidget(R.string.widget_no_location_service);
                }
                updateWidget();
            }

            @Override
            public void onInvalidCountryCode() {

            }

            @Override
            public void onAboutToRunAnotherSearch(SearchCriteria secondary) {

            }

            @Override
            public void beforeSearch(boolean isSearchSynchronous) {

            }

            @Override
            public void onSearchResults(boolean isSearchSynchronous) {
                // A new result set always starts at its first listing. The explicit push covers
                // the empty case, where updateMiniLdpForListing does not push.
                currentListingIndex = 0;
                updateMiniLdpForListing();
                updateWidget();
            }


            @Override
            public void onFailure(ApiResponse response) {
                resetWidget(R.string.widget_search_failed);
                updateWidget();
            }

            @Override
            public void afterSearch(boolean isSearchSynchronous) {
                // Releases the location updates resumed in runSearch, under the same tag.
                locationService.pause(LOG_TAG);
            }

            @Override
            public boolean shouldSaveAsRecent() {
                return true;
            }

            @Override
            public void afterReverseGeocode() {

            }

        }
    }

    /**
     * Selects which block of the widget prepareViews shows: the search dialog, the spinner or a
     * listing.
     */
    private enum WidgetState {STARTUP, SEARCHING, LISTING}
}
