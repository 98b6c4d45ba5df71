/*
 * Hosts a tabbed search dialog that serves both new searches and refinements of an existing one.
 * showForAllSearch decides which case applies, installs a listener (by default one that starts
 * SearchResultsActivity), stores the criteria, and shows the dialog. onCreate then builds the tool
 * bar, action bar and tabs, and after layout it selects the first tab that accepts the stored
 * criteria. The search button and the save action both delegate to the selected tab. Location
 * updates are resumed while the dialog is started and paused when it stops. The plain show() is
 * blocked, so every display goes through show(FormSearchCriteria), which stores the criteria
 * first.
 */
package com.belvelix.realtorlib.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.location.LocationServiceHelper;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.LocationParser;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.view.BasicActionBar;
import com.belvelix.realtorlib.view.Tab;
import com.belvelix.realtorlib.view.TabViewPager;
import com.belvelix.realtorlib.view.ToolBar;
import com.viewpagerindicator.TabPageIndicator;

public class SearchDialog extends Dialog implements Search.DialogLauncher {

    Address knownGeocodedAddress;
    String knownGeocodedText;
    ToolBar.Action mSaveSearchActionItem;
    View mSearchButton;
    Location lastKnownCurrentLocation;

    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    SavedSearches savedSearches = SavedSearches.getInstance();
    AsyncGeocoder asyncGeocoder = AsyncGeocoder.getInstance();
    RecentSearches recentSearches = RecentSearches.getInstance();
    LocationService locationService = LocationService.getInstance();

    private LocationServiceHelper locationServiceHelper = new LocationServiceHelper();
    private boolean isNewSearch;

    LocationParser locationParser;

    /**
     * Field initializers run before the constructor body, so lifecycleHandler is already non-null
     * here even though it is declared further down.
     */
    public SearchDialog(final Context context) {
        super(context, R.style.SearchDialogTabsTheme);
        locationParser = new LocationParser(context, lifecycleHandler.getRequestController());
    }

    SearchResults searchResults = new SearchResults();

    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    SearchService searchService = new SearchService();

    FormSearchCriteria originalSearchCriteria;

    public void setListener(final SearchDialogListener searchDialogListener) {
        this.searchDialogListener = searchDialogListener;
    }

    SearchDialogListener searchDialogListener;


    /**
     * Maps the place a search was launched from to a tracking page section. NO_RESULTS has no
     * section and yields null.
     */
    public enum CallerUI {
        DEVICE_BUTTON(Edw.PageSection.DEVICE_BUTTON),
        BODY(Edw.PageSection.BODY),
        ACTION_BAR(Edw.PageSection.TOP),
        MENU_ITEM(Edw.PageSection.MENU_ITEM),
        NO_RESULTS(null);

        CallerUI(Edw.PageSection edwPageSection) {
            this.edwPageSection = edwPageSection;
        }

        private final Edw.PageSection edwPageSection;

        Edw.PageSection getEdwPageSection() {
            return edwPageSection;
        }
    }


    /**
     * Passing null criteria takes the new-search branch, which opens a fresh sale search.
     */
    public void showForNewSearch(final RealtorActivity rdcActivity, final CallerUI callerUI) {
        showForAllSearch(rdcActivity, callerUI, null, null);
    }

    public void showForAllSearch(final RealtorActivity rdcActivity, final CallerUI callerUI, final SearchCriteria oldCriteria, final SearchDialogListener refineSearchListener) {
        Activity ownerActivity = rdcActivity.getActivity();

        // Nothing is shown while the owner activity is hidden.
        if (!ActivityLifecycle.isHidden(ownerActivity, true)) {
            // Only form criteria count as a refinement. Any other criteria, including null, open a
            // new sale search, and the refine listener is then discarded.
            if (oldCriteria instanceof FormSearchCriteria) {
                // isNewSearch must be set before the first show, because initBars reads it to pick
                // the title when the dialog is created.
                isNewSearch = false;
                fireSearchClickTrackingEvents(rdcActivity, callerUI, oldCriteria, false);
                showSearch(ownerActivity, refineSearchListener, (FormSearchCriteria) oldCriteria);
            } else {
                isNewSearch = true;
                fireSearchClickTrackingEvents(rdcActivity, callerUI, oldCriteria, true);
                showSearch(ownerActivity, null, SearchCriteria.forNewSaleSearch());
            }
        }
    }

    SearchDialog _this() {
        return this;
    }

    private void showSearch(final Activity ownerActivity, final SearchDialogListener refineSearchListener, final FormSearchCriteria oldCriteria) {
        // Without a refine listener, the default listener passes form criteria to
        // SavedSearches.initSearchCriteria and then starts the results activity from the dialog's
        // context.
        if (refineSearchListener != null) {
            setListener(refineSearchListener);
        } else {
            setListener(new SearchDialogListener() {
                @Override
                public void onSearch(SearchCriteria formSearchCriteria) {
                    if (formSearchCriteria instanceof FormSearchCriteria) {
                        savedSearches.initSearchCriteria((FormSearchCriteria) formSearchCriteria);
                    }
                    Intent intent = SearchResultsActivity.intentForSearch(formSearchCriteria);
                    getContext().startActivity(intent);
                }
            });
        }
        // The owner activity is set before showing so the dialog is tied to the caller's activity.
        setOwnerActivity(ownerActivity);
        show(oldCriteria);
    }

    private static void fireSearchClickTrackingEvents(final RealtorActivity rdcActivity, final CallerUI callerUI, final SearchCriteria oldCriteria, final boolean isNewSearch) {
        if (callerUI == CallerUI.NO_RESULTS) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        setContentView(R.layout.search_dialog);

        // The search button runs the search of whichever tab is selected at the moment of the
        // click.
        mSearchButton = findViewById(R.id.search_button);

        initBars();
        initTabs();

        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((SearchDialogTab) tabViewPager.getSelectedTab()).runSearch();
            }
        });

        // The post defers tab selection until the pager has been laid out and its tabs exist. Tabs
        // are checked in enum order, which assumes each tab's position equals its enum ordinal.
        // The first tab that accepts originalSearchCriteria wins, and if none does, the pager
        // stays on its default page.
        tabViewPager.post(new Runnable() {
            @Override
            public void run() {
                for (SearchDialogTabType searchDialogTabType : SearchDialogTabType.values()) {
                    SearchDialogTab searchDialogTab = (SearchDialogTab) tabViewPager.getTab(searchDialogTabType.ordinal());
                    if (searchDialogTab != null && searchDialogTab.isApplicable(originalSearchCriteria)) {
                        tabViewPager.setCurrentItem(searchDialogTabType.ordinal());
                        break;
                    }
                }
            }
        });
    }

    private void show(final FormSearchCriteria oldCriteria) {
        // The criteria are stored before super.show(), because the first show triggers onCreate,
        // whose posted runnable reads this field.
        originalSearchCriteria = oldCriteria;
        super.show();
        Dialogs.registerDialog(this);
    }

    @Override
    @Deprecated
    public void show() {
        // Blocks showing without criteria, since tab selection depends on originalSearchCriteria.
        throw new IllegalStateException("Call show(SearchCriteria) instead");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only between onStart and onStop, where they are paused again.
        locationServiceHelper.resumeLocationService(toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
        locationServiceHelper.pauseLocationService();
    }


    TabViewPager tabViewPager;


    void initTabs() {
        // One handler is shared by the adapter, the pager and the indicator, so tab clicks and
        // page changes are routed through the same object.
        Tab.Handler tabClickHandler = new Tab.Handler(null);

        SearchDialogTabAdapter tabAdapter = new SearchDialogTabAdapter(this, tabClickHandler);

        tabViewPager = (TabViewPager) findViewById(R.id.search_dialog_tab_viewpager);
        tabViewPager.setTabHandler(tabClickHandler);
        tabViewPager.setAdapter(tabAdapter);

        // Gutter between adjacent pages shown while swiping
        tabViewPager.setPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.tab_content_swipe_gutter_width));

        TabPageIndicator tabPageIndicator = (TabPageIndicator) findViewById(R.id.search_dialog_tab_indicator);
        tabPageIndicator.setViewPager(tabViewPager);
        // The indicator takes over the pager's page-change listener, so the handler is registered
        // on the indicator, which forwards page changes to it.
        tabPageIndicator.setOnPageChangeListener(tabClickHandler);
    }

    private void initBars() {

        ToolBar toolBar = (ToolBar) findViewById(R.id.search_dialog_tool_bar);


        //noinspection ConstantConditions
        mSaveSearchActionItem = toolBar.new ItemAction(R.drawable.toolbar_icon_save, R.string.save_search_button, R.id.toolbar_action_search_dialog_save) {
            @Override
            public void performAction(final View actionView) {
                ((SearchDialogTab) tabViewPager.getSelectedTab()).saveSearch();
            }
        };
        // The save action calls saveSearch on whichever tab is selected when it is tapped.
        toolBar.addAction(mSaveSearchActionItem);
        toolBar.setEditMode(false);

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
        // The title is chosen once, when the dialog is created, from the search mode set by
        // showForAllSearch.
        actionBar.setTitle(getContext().getString(isNewSearch ? R.string.action_bar_search : R.string.action_bar_refine));
    }

    /**
     * The dialog does not handle these search launcher hooks and reports false for each.
     */
    @Override
    public boolean onActionBarSearch() {
        return false;
    }

    @Override
    public boolean onOptionMenuSearch() {

        return false;
    }

    @Override
    public boolean onSearchRequested() {

        return false;
    }

    /**
     * tabViewPager is assigned in onCreate, so this and selectTab need the dialog to have been
     * shown at least once.
     */
    public Tab getSelectedTab() {
        return tabViewPager.getSelectedTab();

    }

    public void selectTab(final int tabPosition) {
        tabViewPager.setCurrentItem(tabPosition);
    }
}
