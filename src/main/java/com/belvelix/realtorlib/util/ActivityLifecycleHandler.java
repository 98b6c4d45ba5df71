/*
 * Each instance mirrors one RealtorActivity's lifecycle: the activity forwards its onCreate
 * through onDestroy calls here, and each call records the state, informs AppController and then
 * calls the ActivityLifecycle listeners registered at creation. onCreate must run first, since it
 * stores the activity and builds the RequestController and, unless NEVER is asked for, a location
 * provider that is resumed in onResume and paused in onPause and onDestroy. Static fields are
 * shared by all instances: the resumed activity, used by isAppVisible and notification dispatch,
 * and a started-activity counter whose 0-to-1 and 1-to-0 changes drive the background/foreground
 * listener. AppController's activity count triggers app-wide startup on the first creation and
 * cleanup when the last activity is destroyed.
 */
package com.belvelix.realtorlib.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.adobe.mobile.Config;
import com.belvelix.core.app.AppController;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.app.ServerConfig;
import com.belvelix.realtorlib.cache.DiskLruBitmapCache;
import com.belvelix.realtorlib.cache.FileStorage;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.feedback.Rating;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.listing.ViewedListingsManager;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.location.LocationServiceHelper;
import com.belvelix.realtorlib.notification.Dispatcher;
import com.belvelix.realtorlib.notification.PushController;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.search.SavedSearches;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Omniture;

import java.util.Date;
import java.util.List;

public class ActivityLifecycleHandler {
    private static final String LOG_TAG = ActivityLifecycleHandler.class.getSimpleName();
    /**
     * Set in onResume and cleared in onPause by whichever handler runs them. Non-null means some
     * activity is between those two calls.
     */
    private static volatile RealtorActivity gVisibleRdcActivity;

    /**
     * Count of handlers that have run onStart but not yet onStop, across all instances. Only the
     * change from 0 and back to 0 reaches the background/foreground listener.
     */
    private static int numOfRunningActivity = 0;

    Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    /**
     * One listener for the whole app, replaced by each call to setBackgroundForgroundListener.
     * When it is null, no transitions are reported.
     */
    private static BackgroundForegroundListener mBackgroundForegroundListener = null;

    RealtorActivity rdcActivity;

    /**
     * Singleton references taken when the handler is built. The two location fields are nulled in
     * onDestroy, after the provider that uses them has been paused.
     */
    LocationService locationService = LocationService
            .getInstance();
    LocationServiceHelper locationServiceHelper = new LocationServiceHelper();
    ViewedListingsManager viewedListingManager = ViewedListingsManager
            .getInstance();
    SavedSearches savedSearches = SavedSearches.getInstance();
    SavedListings savedListings = SavedListings.getInstance();
    SettingStore settingStore = SettingStore.getInstance();
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    AppController appControler = AppController.getInstance();

    public static interface BackgroundForegroundListener {
        void onForegroundToBackground();

        void onBackgroundToForeground(Activity activity);
    }

    public static enum LocationServiceNeed {
        NEVER, SPORADIC, ALWAYS
    }

    /**
     * Stays UNKNOWN until onCreate, so ActivityLifecycle.isHidden treats a handler that has not
     * been created as visible.
     */
    private ActivityLifecycle.State state = ActivityLifecycle.State.UNKNOWN;

    private LocationServiceNeed locationServiceNeed;
    /**
     * Built only when the need is not NEVER. It stays null otherwise, which resumeLocationService
     * checks for.
     */
    private LocationServiceProvider locationServiceProvider;
    /**
     * Pairs provider calls: a second resume before a pause does nothing, and a pause without an
     * earlier resume does nothing.
     */
    private boolean locationServiceResumed = false;

    /**
     * The activity's toString value. It is passed to LocationService as the key for this
     * activity's resume and pause.
     */
    String activityId;

    /**
     * True only while some activity sits between onResume and onPause. During a switch between
     * activities, it can briefly be false.
     */
    public static boolean isAppVisible() {
        return gVisibleRdcActivity != null;
    }

    /**
     * Relies on AppController's own activity bookkeeping, not on the started-activity counter in
     * this class.
     */
    public static boolean isAppStarted() {
        return AppController.getInstance().getActivityCount() > 0;
    }

    public static RealtorActivity getVisibleActivity() {
        return gVisibleRdcActivity;
    }

    /**
     * Runs the next queued Dispatcher task against the resumed activity. It does nothing when no
     * activity is visible, so the task stays queued.
     */
    public static void runNextNotificationTask() {
        if (gVisibleRdcActivity != null) {
            Dispatcher.getInstance().runNextTask(gVisibleRdcActivity.getActivity());
        }
    }

    public ActivityLifecycle.State getState() {
        return state;
    }

    /**
     * Filled only by the varargs onCreate. Every later lifecycle method calls the listeners in the
     * order they were passed.
     */
    List<ActivityLifecycle.Listener> lifecycleListenerList = CollectionUtil.newArrayList();

    /**
     * Calls the two-argument onCreate first, so the activity, state and providers are set before
     * any listener's onCreate sees them. Each listener is stored and then given onCreate with the
     * saved state.
     */
    public void onCreate(RealtorActivity activity, LocationServiceNeed locationServiceNeed, Bundle saveInstanceState, ActivityLifecycle.Listener... listeners) {
        onCreate(activity, locationServiceNeed);

        for (ActivityLifecycle.Listener l : listeners) {
            lifecycleListenerList.add(l);
            l.onCreate(saveInstanceState);
        }
    }

    /**
     * locationServiceNeed must not be null, because it is logged with toString before anything
     * else happens.
     */
    public void onCreate(RealtorActivity realtorActivity, LocationServiceNeed locationServiceNeed) {
        RealtorLog.d(LOG_TAG, realtorActivity + " onCreate, location service: "
                + locationServiceNeed.toString());
        Activity activity = realtorActivity.getActivity();
        // The activity is registered with AppController before the count is read, so the first
        // activity reads a count of 1, not 0.
        appControler.onActivityCreate(activity);
        this.state = ActivityLifecycle.State.CREATED;

        this.rdcActivity = realtorActivity;
        this.locationServiceNeed = locationServiceNeed;
        this.activityId = realtorActivity.toString();

        // A new controller for each creation. onStart resumes its requests, onStop cancels them,
        // and onPause cancels them only when the activity is finishing.
        requestController = new RequestController();

        /*
         * The first activity initializes app-wide state; the second one may show the rating prompt.
         */
        int activityCount = appControler.getActivityCount();

        // For example, the first activity reads 1 and runs onAppStartUp. A second activity created
        // while the first is alive reads 2 and may show the rating modal. A count of 3 or more
        // does neither.
        if (activityCount == 1) {
            onAppStartUp();

        } else if (activityCount == 2) {
            if (!RealtorBaseApplication.getInstance().isFindApplication()) {
                Rating rating = new Rating(activity);
                rating.startRatingInterceptModal();
            }
        }

        // SPORADIC makes the provider go through LocationServiceHelper, and ALWAYS makes it call
        // LocationService directly with the activity id.
        if (locationServiceNeed != LocationServiceNeed.NEVER) {
            locationServiceProvider = new LocationServiceProvider(
                    locationServiceNeed == LocationServiceNeed.SPORADIC);
        }
    }

    public void onStart() {
        RealtorLog.d(LOG_TAG, rdcActivity + " onStart");

        // Checked before the increment, so only the move from 0 to 1 started activities reports a
        // return to the foreground. It passes along the activity being started.
        if (ActivityLifecycleHandler.numOfRunningActivity == 0 && mBackgroundForegroundListener != null) {
            mBackgroundForegroundListener.onBackgroundToForeground(rdcActivity.getActivity());
        }

        ActivityLifecycleHandler.numOfRunningActivity += 1;

        appControler.onActivityStart(rdcActivity.getActivity());
        this.state = ActivityLifecycle.State.STARTED;

        // Null only if onCreate was skipped. This resumes requests held since the last onStop.
        if (requestController != null) {
            requestController.resumeRequest();
        }

        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onStart();
        }
    }

    public void onResume() {
        RealtorLog.d(LOG_TAG, rdcActivity + " onResume");
        Activity activity = rdcActivity.getActivity();

        appControler.onActivityResume(activity);
        this.state = ActivityLifecycle.State.RESUMED;

        // Publishes this activity for isAppVisible, getVisibleActivity and
        // runNextNotificationTask. onPause clears it.
        ActivityLifecycleHandler.gVisibleRdcActivity = rdcActivity;

        Dialogs.registerDialog(null);

        // Resumes the provider at most once per pause/resume cycle, guarded by
        // locationServiceResumed.
        resumeLocationService();
        ServerConfig.getInstance().checkKillSwitch(activity);

        Edw.getInstance().resumeAnalyticsSession();
        Config.collectLifecycleData();

        refreshSavedSearchesIfNeeded();

        if (currentUserStore.isSignedIn()) {
            Connection connection = Connection.getInstance();

            // Signed-in users refresh the connection once its last change is more than 5 minutes
            // (300,000 ms) old. A change at time t is refreshed by any resume after t + 300,000.
            if (System.currentTimeMillis() > connection.getLastChangeTime() + 5 * 60 * 1000) {
                connection.refresh();
            }
        }

        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onResume();
        }

        // The queued notification task runs only when no dialog is showing. Otherwise it stays
        // queued, and runNextNotificationTask can run it later.
        if (!Dialogs.isDialogVisible()) {
            Dispatcher.getInstance().runNextTask(activity);
        }
    }

    public void onPause() {
        RealtorLog.d(LOG_TAG, rdcActivity + " onPause");

        appControler.onActivityPause(rdcActivity.getActivity());
        this.state = ActivityLifecycle.State.PAUSED;
        ActivityLifecycleHandler.gVisibleRdcActivity = null;

        pauseLocationService();

        Edw.getInstance().suspendAnalyticsSession();

        // While the activity is merely paused, its requests keep running until onStop. They are
        // cancelled here only when the activity is finishing.
        if (requestController != null && rdcActivity != null
                && rdcActivity.getActivity().isFinishing()) {
            requestController.cancelRequest();
        }

        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onPause();
        }
    }

    public void onStop() {
        RealtorLog.d(LOG_TAG, rdcActivity + " onStop");
        // The decrement comes first, so the last activity to stop sees 0 and reports the move to
        // the background.
        ActivityLifecycleHandler.numOfRunningActivity -= 1;

        if (numOfRunningActivity == 0 && mBackgroundForegroundListener != null) {
            mBackgroundForegroundListener.onForegroundToBackground();
        }

        appControler.onActivityStop(rdcActivity.getActivity());
        this.state = ActivityLifecycle.State.STOPPED;

        if (requestController != null) {
            requestController.cancelRequest();
        }

        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onStop();
        }
    }

    /**
     * Location is paused and the view tree unbound before rdcActivity and the provider are nulled,
     * because both steps read those fields. Methods that read rdcActivity must not be called after
     * this.
     */
    public void onDestroy() {
        RealtorLog.d(LOG_TAG, rdcActivity + " onDestroy");
        Activity activity = rdcActivity.getActivity();

        appControler.onActivityDestroy(activity);

        pauseLocationService();
        unbindViewHierarchy();
        this.state = ActivityLifecycle.State.DESTROYED;
        locationService = null;
        locationServiceHelper = null;
        locationServiceProvider = null;
        rdcActivity = null;

        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onDestroy();
        }
        // Runs app-wide cleanup once AppController reports no activities left, after this one has
        // been removed.
        if (appControler.getActivityCount() == 0) {
            onAppShutDown();
        }
    }

    public void onLowMemory() {
        for (ActivityLifecycle.Listener l : lifecycleListenerList) {
            l.onLowMemory();
        }
    }

    /**
     * Needs rdcActivity, so it is valid only between onCreate and onDestroy.
     */
    public void triggerOmnitureAppStateTracking() {
        Omniture.trackState(rdcActivity.getAppStateName(), rdcActivity.getAppStateContext());
    }

    /**
     * Created in onCreate, and null until then.
     */
    private RequestController requestController;

    /*
     * Runs once, when the first activity of the app is created.
     */
    void onAppStartUp() {
        Activity activity = rdcActivity.getActivity();
        viewedListingManager.clearViewedListings(true);

        PushController pushController = PushController.getInstance();
        pushController.update();

        // Preload some server data
        savedSearches.requestServerUpdate();
        savedListings.requestServerUpdate();
        ContentCache.AgentSuggested.getInstance();
        ContentCache.RequestedShowing.getInstance();

        // Set high res based on screen density and connection state
        if (AndroidPhoneInfo.isHdpiOrHigherDevice(activity)) {
            // High-resolution images are decided only on hdpi-or-higher screens, choosing the
            // Wi-Fi setting when Wi-Fi is connected or connecting and the cellular setting
            // otherwise. On lower densities, ListingImageInfo keeps its current value.
            if (AndroidPhoneInfo.isUsingWifi(activity))
                ListingImageInfo.setUseHighRes(settingStore.isHiResOnWifiEnabled());
            else
                ListingImageInfo.setUseHighRes(settingStore.isHiResOnCellularEnabled());
        }

        // Initialize the disk bitmap cache
        DiskLruBitmapCache.getInstance();
    }

    /**
     * Counterpart of onAppStartUp. It cleans the file cache and closes the disk bitmap cache that
     * startup initialized.
     */
    void onAppShutDown() {
        FileStorage.cleanupCache();
        DiskLruBitmapCache.close();
    }

    /*
     * Sets the listener notified when the app moves between background and foreground.
     */

    public static void setBackgroundForgroundListener(BackgroundForegroundListener listener) {
        mBackgroundForegroundListener = listener;
    }

    /**
     * Asks for a server update when the last one is more than 15 minutes (900,000 ms) old. With a
     * last update at time t, a resume at t + 900,001 ms refreshes, while one at exactly t +
     * 900,000 does not.
     */
    void refreshSavedSearchesIfNeeded() {
        long now = (new Date()).getTime();
        final long fifteenMinutesInMs = 60 * 15 * 1000;

        if (savedSearches.getLastServerUpdateTime() + fifteenMinutesInMs < now) {
            savedSearches.requestServerUpdate();
        }
    }

    /**
     * Starts from the android.R.id.content view. When there is no content view, nothing is unbound
     * and no garbage collection is requested.
     */
    private void unbindViewHierarchy() {

        View tempView = rdcActivity.getActivity().findViewById(android.R.id.content);

        if (tempView != null) {
            unbindViewHierarchy(tempView);
            RealtorLog.d(LOG_TAG, rdcActivity + " unbindViewHierarchy");
            System.gc();
        }
    }

    /**
     * Walks the tree depth-first. For each view it detaches the background callback, drops the
     * drawing cache and queued handler work, and clears listeners. Image views lose their
     * drawables, and other view groups are recursed into and then emptied. AdapterView is not
     * recursed into, since its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindViewHierarchy(View view) {

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        view.destroyDrawingCache();

        Handler handler = (Handler) view.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        ActivityLifecycleHandler.removeListeners(view);

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable d = imageView.getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        } else if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Children are removed only after the loop, so getChildCount and the indices stay
            // stable while the loop runs.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i += 1) {
                unbindViewHierarchy(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Each setter has its own try, so one that throws does not stop the rest. AdapterView, for
     * example, throws from setOnClickListener, yet its other listeners are still cleared.
     */
    @SuppressWarnings("null")
    private static void removeListeners(View view) {
        try {
            view.setOnClickListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnKeyListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnLongClickListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnTouchListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        // Setters added in later Android releases live in separate methods, called only when the
        // running SDK level has them.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            ActivityLifecycleHandler.removeListenerAPI11(view);
        }

        if (android.os.Build.VERSION.SDK_INT >= 12) {
            ActivityLifecycleHandler.removeListenerAPI12(view);
        }

        if (android.os.Build.VERSION.SDK_INT >= 14) {
            ActivityLifecycleHandler.removeListenerAPI14(view);
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(12)
    private static void removeListenerAPI12(View view) {
        try {
            view.setOnGenericMotionListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(14)
    private static void removeListenerAPI14(View view) {
        try {
            view.setOnHoverListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(11)
    private static void removeListenerAPI11(View view) {
        try {
            view.setOnDragListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }

        try {
            view.setOnSystemUiVisibilityChangeListener(null);
        } catch (Throwable t) {
            logUnsupportedMethod();
        }
    }

    private static void logUnsupportedMethod() {
        RealtorLog.d(LOG_TAG, "Method is not supported for this view.");
    }

    public RequestController getRequestController() {
        return requestController;
    }

    /**
     * Called from both onPause and onDestroy. When onDestroy follows onPause, the flag is already
     * false, so the provider is paused only once.
     */
    public void pauseLocationService() {
        if (locationServiceResumed && rdcActivity != null) {
            locationServiceResumed = false;
            RealtorLog.d(LOG_TAG, rdcActivity + " pauseLocationService");
            locationServiceProvider.pause();
        }
    }

    /**
     * Resumes only when it is not already resumed, location is wanted, the activity is still set
     * and a provider exists.
     */
    private void resumeLocationService() {
        if (!locationServiceResumed && locationServiceNeed != LocationServiceNeed.NEVER
                && rdcActivity != null && locationServiceProvider != null) {
            locationServiceResumed = true;
            RealtorLog.d(LOG_TAG, rdcActivity + " resumeLocationService");
            locationServiceProvider.resume();
        }
    }

    /**
     * Uses the outer instance's location fields and activityId. With useController (SPORADIC), it
     * goes through LocationServiceHelper, whose pause takes no activity id. Otherwise it calls
     * LocationService keyed by activityId.
     */
    private class LocationServiceProvider {
        private boolean useController;

        LocationServiceProvider(boolean useController) {
            this.useController = useController;
        }

        void resume() {
            if (this.useController) {
                locationServiceHelper.resumeLocationService(activityId);
            } else {
                locationService.resume(activityId);
            }
        }

        void pause() {
            if (this.useController) {
                locationServiceHelper.pauseLocationService();
            } else {
                locationService.pause(activityId);
            }
        }
    }
}
