/*
 * Drives the app's home dashboard: buttons that open nearby, rental, area and personal real-estate
 * screens, a recent-searches list with a help and feedback footer, a sign-in prompt and the search
 * dialog. onCreate builds the views and adapter, and each lifecycle step is forwarded to the
 * shared lifecycle handler and the adapter. onResume subscribes one listener to the
 * recent-searches and current-user stores, and onPause removes it. Each resume can also refresh
 * saved searches that have gone stale and send a one-time install or upgrade event keyed on the
 * stored app version.
 */
package com.belvelix.realtor.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.cache.FileStorage;
import com.belvelix.realtor.feedback.FeedbackDialog;
import com.belvelix.realtor.help.TipsActivity;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.listing.RecentSearchesArrayAdapter;
import com.belvelix.realtor.menu.RealtorOptionsMenuBuilder;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.realestate.MyRealEstateActivity;
import com.belvelix.realtor.search.SavedSearches;
import com.belvelix.realtor.search.SearchDialog;
import com.belvelix.realtor.search.SearchResultsActivity;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.SignInUpHelper;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.view.RealtorActionBar;

import roboguice.activity.GuiceActivity;

public class HomeActivity extends GuiceActivity implements ActivityLifecycle.Reporter, RealtorActivity {

    /**
     * NEW_TASK lets callers outside an activity start this screen, CLEAR_TOP reuses an existing
     * instance, and RESET_TASK_IF_NEEDED returns the task to its root state.
     */
    public static Intent intentFor() {
        Intent result = new Intent();
        result.setClassName("com.belvelix.realtor", HomeActivity.class.getName());
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return result;
    }

    /**
     * Lighter variant for callers already inside the app's task: it only clears activities above
     * an existing home screen.
     */
    public static Intent intentForHome() {
        Intent result = new Intent();
        result.setClassName("com.belvelix.realtor", HomeActivity.class.getName());
        result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return result;
    }


    // Objects
    @Inject
    SignInUpHelper signInUpHelper;
    @Inject
    RecentSearches recentSearches;
    @Inject
    SavedListings savedListings;
    @Inject
    SavedSearches savedSearches;
    @Inject
    CurrentUserStore currentUserStore;
    @Inject
    DateProvider dateProvider;
    @Inject
    ActivityLifecycleHandler lifecycleHandler;
    @Inject
    AppInfo appInfo;

    // Dialog / views
    @Inject
    private Provider<SearchDialog> searchDialogProvider;
    @Inject
    private Provider<FeedbackDialog> feedbackDialogProvider;
    @Inject
    private LayoutInflater layoutInflater;
    @Inject
    private RealtorOptionsMenuBuilder realtorOptionsMenu;
    private RecentSearchesArrayAdapter recentSearchesArrayAdapter;

    private GoogleAnalyticsTracker googleAnalyticsTracker;

    /**
     * Shared by both stores so that any change to recent searches or to the signed-in user
     * re-evaluates the sign-in helper.
     */
    private OnChange.Listener<Void> signInUpListener = new OnChange.Listener<Void>() {
        @Override
        public void onChange(Void t) {
            updateSignInUpHelper();
        }
    };

    // Activity life cycle
    @Override
    protected void onStart() {
        super.onStart();

        lifecycleHandler.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleHandler.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the superclass teardown so the file cache is trimmed each time the home
        // screen is destroyed.
        FileStorage.cleanupCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load the page
        setContentView(R.layout.home);

        // The handler is told location is needed only sporadically; the other lifecycle overrides
        // forward to it in the same order.
        lifecycleHandler.onCreate(this, ActivityLifecycleHandler.LocationServiceNeed.SPORADIC);

        initDashboardButtons();
        // The adapter must exist before onResume, onPause and onConfigurationChanged, all of which
        // call it without a null check.
        initRecentSearchesList();


        View.OnClickListener searchOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
                if (searchDialog != null) {
                    searchDialog.showForNewSearch(HomeActivity.this);
                }
            }
        };

        View searchButton = findViewById(R.id.search_button);
        searchButton.setOnClickListener(searchOnClickListener);

        // The helper is given the recent-searches view; its visibility is set later in
        // updateSignInUpHelper.
        signInUpHelper.init(this,
                null,
                findViewById(R.id.recent_searches));


        // Realtor Action Bar
        searchButton.requestFocus();
        ((RealtorActionBar) findViewById(R.id.action_bar)).init(searchDialogProvider, this);

        // refresh the saved searches and listings
        savedSearches.requestServerUpdate();
        // Both lists are asked for server data on each creation, whatever the 15-minute rule in
        // refreshSavedSearchesIfNeeded decides.
        savedListings.requestServerUpdate();
    }

    /*---------- User Interface ---------*/
    @Override
    public boolean onSearchRequested() {
        SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
        if (searchDialog != null) {
            searchDialog.showForNewSearch(this);
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the recent-searches adapter so its rows can adjust.
        recentSearchesArrayAdapter.onConfigurationChanged(newConfig);
    }
    
    /*---------- Private Interface ---------*/
    private void initRecentSearchesList() {
        recentSearchesArrayAdapter = new RecentSearchesArrayAdapter(this, layoutInflater);
        getInjector().injectMembers(recentSearchesArrayAdapter);
        recentSearchesArrayAdapter.onCreate();
        ListView listView = (ListView) findViewById(R.id.recent_searches_list);
        // Inflated with no parent because ListView attaches it as a footer below.
        final View footerView = layoutInflater.inflate(R.layout.feedback_footer, null);

        footerView.findViewById(R.id.tips_help_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TipsActivity.intentFor());
            }
        });
        footerView.findViewById(R.id.feedback_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackDialog feedbackDialog = RobustProvider.get(feedbackDialogProvider);
                if (null != feedbackDialog) {
                    feedbackDialog.show();
                }
            }
        });

        // The footer is added before setAdapter because older ListView versions reject footers
        // added afterwards; passing false keeps the footer row from being selected.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(recentSearchesArrayAdapter);
        // The same adapter supplies the rows and handles both short and long clicks on them.
        listView.setOnItemClickListener(recentSearchesArrayAdapter);
        listView.setOnItemLongClickListener(recentSearchesArrayAdapter);
    }

    /**
     * Each dashboard button starts one target screen; the open-houses search is the only one given
     * the current time from dateProvider.
     */
    private void initDashboardButtons() {
        findViewById(R.id.nearby_homes_for_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchResultsActivity.intentForNearbyHomes());
            }
        });

        findViewById(R.id.nearby_open_houses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchResultsActivity.intentForNearbyOpenHouses(dateProvider.now()));
            }
        });

        findViewById(R.id.nearby_homes_for_rent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchResultsActivity.intentForNearbyRentals());
            }
        });

        findViewById(R.id.my_real_estate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyRealEstateActivity.intentFor());
            }
        });

        findViewById(R.id.area_highlighter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchResultsActivity.intentForAreaHighlighter());
            }
        });

        findViewById(R.id.area_scout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchResultsActivity.intentForAreaScout());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapter, handler and listener registrations here mirror onPause in reverse, so each
        // resume adds the listener once and each pause removes it.
        recentSearchesArrayAdapter.onResume();

        lifecycleHandler.onResume();

        // the sign in / up helper depends on the recent searches and the current user
        recentSearches.addListener(signInUpListener);
        currentUserStore.addListener(signInUpListener);

        // Called directly because the listener fires only on later changes, not for the state
        // already stored.
        updateSignInUpHelper();

        refreshSavedSearchesIfNeeded();

        // Runs on every resume but sends an event only when the stored version differs from the
        // running one.
        dispatchInstallEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        recentSearchesArrayAdapter.onPause();
        lifecycleHandler.onPause();

        recentSearches.removeListener(signInUpListener);
        currentUserStore.removeListener(signInUpListener);
    }

    /*---------- ActivityLifecycle.Reporter methods ---------*/
    @Override
    public ActivityLifecycle.State getState() {
        return lifecycleHandler.getState();
    }

    /*---------- Options menu methods ---------*/
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        realtorOptionsMenu.prepareOptionsMenu(menu, this);
        // Applied after the shared preparation so the home entry is disabled while the user is
        // already here.
        realtorOptionsMenu.disableHomeMenu();
        return true;
    }

    // RealtorActivity
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public TrackingEvent.PageId getTrackingPageId() {
        return TrackingEvent.PageId.HOME;
    }

    /**
     * The limit is 15 * 60 * 1000 = 900000 ms. With a last update at 1000000 and now at 1950000,
     * 1900000 < 1950000, so the list is cleared and requested again.
     */
    private void refreshSavedSearchesIfNeeded() {
        // if it has not been updated in the past 15 minutes, then let's refresh it
        long now = dateProvider.now().getTime();
        if ((savedSearches.getLastServerUpdateTime() + (15 * 60 * 1000)) < now) {
            savedSearches.clear();
            // Clearing before the request empties the list until the server reply arrives.
            savedSearches.requestServerUpdate();
        }
    }

    /***
     * Updates the credential helper. Hides if any searches are present.
     */
    private void updateSignInUpHelper() {
        // Any latest recent search hides the sign-in helper; with none stored the helper stays
        // visible.
        boolean hasRecentSearch = (recentSearches.getLatest() != null);
        signInUpHelper.setHidden(hasRecentSearch);
        signInUpHelper.update();
    }

    /**
     * Compares the stored install info with the running app version. A stored value means a known
     * upgrade; with none stored, existing old or current recent searches imply an upgrade from an
     * unknown version, and no searches mean a new install. With nothing stored, version V and no
     * searches, the label becomes "new:V,old:none" and the action "new".
     */
    private void dispatchInstallEvent() {
        // Check to see if we have created / upgraded from previous version
        String oldInstallInfo = currentUserStore.getInstallInfo();
        String installVersion = appInfo.getAppVersionLong();
        if (!Strings.equal(oldInstallInfo, installVersion)) {
            // we are a different version
            String category = "install";
            String action = "new";
            String label = "new:" + installVersion;
            // Only report old info if we have had a previous install
            if (!Strings.isEmptyOrWhiteSpace(oldInstallInfo)) {
                action = "upgrade";
                label += ",old:" + oldInstallInfo;
            } else {
                // No install info stored, so guess from the recent searches
                action = "upgrade";

                // Both current and old description lists must be empty to call this a new install.
                if (recentSearches.getAllDescriptions().size() == 0
                        && recentSearches.getAllOldDescriptions().size() == 0) {
                    // No searches at all, so this is a new install
                    action = "new";
                    label += ",old:none";
                } else {
                    // Searches exist but the previous version is unknown
                    label += ",old:unknown";
                }
            }
            // save that we have already had the event
            currentUserStore.setInstallInfo(installVersion);

            googleAnalyticsTracker = AnalyticTracker.getGoogleAnalyticsTracker();
            // Value 0 is passed because the event carries only category, action and label;
            // dispatch then sends it right away.
            googleAnalyticsTracker.trackEvent(category, action, label, 0);
            googleAnalyticsTracker.dispatch();
        }
    }
}
