/*
 * Runs the search panel that slides up over the search results screen: the searches card (recent
 * searches, saved searches, recently viewed listings, nearby and commute entries) and the location
 * autocomplete card, held as two children of one ViewAnimator. Opening and closing run the
 * bottom_up and bottom_down animations; clicks and typed text mostly just set trigger flags, and
 * runSearch acts on them when the close animation ends, then resets them. Autocomplete view states
 * come in through onAutoCompleteViewStateChanged and onSearchPanelViewStateChanged, and the
 * resulting suggestions fill AutoCompletionSuggestionAdapter, whose data observer shows or hides
 * the autocomplete card. The list menu fragments for the full recent and saved lists are opened
 * and closed through openMenuFragment and closeMenuFragment.
 */
package com.belvelix.realtor.search.panel;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.util.RentalsAppUtil;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.loginsignup.uplift.RegistrationActivity;
import com.belvelix.realtor.icons.AbstractRealtorIcon;
import com.belvelix.realtor.listingdetailnextgen.FullListingDetailActivity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.main.menu.MenuListArrayAdapter;
import com.belvelix.realtor.menu.fragment.AbstractMenuFragment;
import com.belvelix.realtor.menu.fragment.ListMenuFragment;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.autocomplete.viewmodel.AutoCompleteViewModel;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel;
import com.belvelix.realtor.search.results.PostSearchResults;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.results.activity.SrpSearchListener;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.MenuSelection;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.moveanalytictracking.MenuItem;
import com.belvelix.realtor_core.settings.DisplayType;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SrpSearchPanel implements ISrpSearchPanel {

    /**
     * For search panel, we load 2 cards:
     * Card 0: Recently searches, saved searches and commute selector.
     * Card 1: Autocomplete card displays the list of locations based upon user's query string on search toolbar.
     */
    private static final int SRP_MAP_SEARCH_PANEL_SEARCHES_CARDS = 0;
    private static final int SRP_MAP_SEARCH_PANEL_AUTOCOMPLETE_LOCATION_CARD = 1;
    private final SearchResultsActivity mSearchResultsActivity;
    private final IUserStore mUserStore;
    private final ISettings mSettings;
    private final RecentSearchManager mRecentSearchManager;
    private final SearchIntents mSearchIntents;
    private final SearchService mSearchService;
    private final SearchPanelViewModel mSearchPanelViewModel;
    private final AutoCompleteViewModel mAutoCompleteViewModel;
    /**
     * Both animations are loaded once and reused for every open and close; their listeners do the
     * real work of filling the toolbar text and running the pending search.
     */
    private final Animation mBottomUpAnim;
    private final Animation mBottomDownAnim;
    /**
     * Set by clearFiltersForNextSearch and passed to onLocationSearch; the close animation's end
     * handler resets it after runSearch, so it applies to one close only.
     */
    private boolean mClearFiltersForNewSearch = false;
    /**
     * Trigger flags are only read in runSearch at the end of the close animation; setting one just
     * arms a search for the next close.
     */
    private boolean mTriggerNearbySearch;
    private boolean mTriggerLocationSearch;
    protected AbstractMenuFragment mMenuFragment;
    /**
     * Either a tapped autocomplete row or an off-market match from
     * setLocationSuggestionForOffMarketSearch; runSearch nulls it after each close.
     */
    private LocationSuggestion mSelectedLocationSuggestion;
    private CardView mAutocompleteLocationCard;
    private ListView mLocationList;
    private AutoCompletionSuggestionAdapter mLocationSuggestionAdapter;
    /**
     * The last non-null suggestion list, kept so setLocationSuggestionForOffMarketSearch can
     * search it after the adapter's own copy is replaced.
     */
    private List<LocationSuggestion> locationSuggestionList;
    private CardView mRecentSearchesCard;
    private View mFirstRecentSearch;
    private TextView mFirstRecentSearchTitle;
    private TextView mFirstRecentSearchSubTitle;
    private View mFirstRecentSearchItemDivider;
    private ImageView mFirstRecentSearchIcon;
    /**
     * Criteria behind the visible recent and saved rows, refreshed on every open and read by
     * handleClick when a row is tapped.
     */
    private FormSearchCriteria mFirstRecentSearchesCriteria;
    private FormSearchCriteria mSecondRecentSearchesCriteria;
    private View mSecondRecentSearch;
    private ImageView mSecondRecentSearchIcon;
    private TextView mSecondRecentSearchTitle;
    private TextView mSecondRecentSearchSubTitle;
    private View mSecondRecentSearchItemDivider;
    private View mMoreRecentSearches;
    private CardView mRecentlyViewedCard;
    private View mFirstRecentlyViewed;
    private TextView mFirstRecentlyViewedTitle;
    private TextView mFirstRecentlyViewedSubTitle;
    private View mFirstRecentlyViewedDivider;
    private ImageView mFirstRecentlyViewedIcon;
    private View mSecondRecentlyViewed;
    private TextView mSecondRecentlyViewedTitle;
    private TextView mSecondRecentlyViewedSubTitle;
    private View mSecondRecentlyViewedDivider;
    private ImageView mSecondRecentlyViewedIcon;
    private View mMoreRecentlyViewed;
    /**
     * Snapshot taken in updateRecentlyViewed; tapping a row pages through this snapshot, not a
     * fresh read of the store.
     */
    private PropertyIndex[] mRecentlyViewedListings;
    private CardView mSavedSearchesCard;
    private View mFirstSavedSearch;
    private TextView mFirstSavedSearchTitle;
    private TextView mFirstSavedSearchSubTitle;
    private View mFirstSavedSearchItemDivider;
    private FormSearchCriteria mFirstSavedSearchesCriteria;
    private FormSearchCriteria mSecondSavedSearchesCriteria;
    private View mSecondSavedSearch;
    private TextView mSecondSavedSearchTitle;
    private TextView mSecondSavedSearchSubTitle;
    private View mSecondSavedSearchItemDivider;
    private View mMoreSavedSearches;
    /**
     * Null until the user taps a tab; nothing in this class resets it, so after the first tap it
     * overrides the tab derived from the current criteria.
     */
    private TabType mSelectedTab;
    /**
     * Guards initTabs so the tab listener and accessibility labels are set up once, even though
     * initTabs runs on every open.
     */
    private boolean mTabListenerAdded;
    /**
     * Null until initViews inflates the stub; isSearchPanelOpen and the lazy initViews calls
     * depend on that null check.
     */
    private ViewAnimator mSearchPanelAnimator;
    /**
     * Typed text from showAutocompleteCard; a non-empty value alone is enough for
     * performLocationSearch to arm a location search.
     */
    private String mSearchLocation;
    /**
     * Read by the open animation's start handler: true clears the toolbar text, false shows the
     * current criteria's searchable description.
     */
    private boolean mClearText;
    private CustomProgressBar mProgressBar;
    private boolean mTriggerMlsIdSearch;
    /**
     * MLS id with its leading '#' removed by performMlsIdSearch, consumed by runSearch when
     * mTriggerMlsIdSearch is set.
     */
    private String mMlsId;

    /**
     * Stores the collaborators, wires the two animation listeners, then schedules initViews on the
     * UI thread so the stub is inflated there even if this object is built elsewhere.
     */
    public SrpSearchPanel(SearchResultsActivity searchResultsActivity,
                          IUserStore userStore,
                          ISettings settings,
                          RecentSearchManager recentSearchManager,
                          SearchIntents searchIntents,
                          SearchService searchService,
                          SearchPanelViewModel searchPanelViewModel,
                          AutoCompleteViewModel autoCompleteViewModel) {
        mSearchResultsActivity = searchResultsActivity;
        mUserStore = userStore;
        mSettings = settings;
        mRecentSearchManager = recentSearchManager;
        mSearchIntents = searchIntents;
        mSearchService = searchService;
        mSearchPanelViewModel = searchPanelViewModel;
        mAutoCompleteViewModel = autoCompleteViewModel;

        mBottomUpAnim = AnimationUtils.loadAnimation(mSearchResultsActivity, R.anim.bottom_up);
        mBottomUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // mClearText is set through setClearText before opening; with no current criteria
                // and mClearText false the toolbar text is left as it was.
                if (mClearText) {
                    mSearchResultsActivity.getSrpToolbarHandler().clearSearchableText();
                } else {
                    if (mSearchResultsActivity.getSearchCriteria() != null) {
                        mSearchResultsActivity.getSrpToolbarHandler().setSearchText(mSearchResultsActivity.getSearchCriteria().getSearchableDescription());
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Focus and the soft keyboard wait for the end of the slide so the keyboard
                // appears over a fully shown panel.
                mSearchResultsActivity.getSrpToolbarHandler().requestFocus();
                mSearchResultsActivity.getSrpToolbarHandler().showSoftKeyboard();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mBottomDownAnim = AnimationUtils.loadAnimation(mSearchResultsActivity, R.anim.bottom_down);
        mBottomDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any search armed while the panel was open runs only now, after the close
                // animation; mClearFiltersForNewSearch is reset after the call so onLocationSearch
                // still sees it.
                runSearch();
                mClearFiltersForNewSearch = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; initViews itself is idempotent.
        mSearchResultsActivity.runOnUiThread(this::initViews);
    }

    private void openFirstRecentlyViewedListing(View v) {
        onClickRecentlyViewedListing(0);
    }

    private void openSecondRecentlyViewedListing(View v) {
        onClickRecentlyViewedListing(1);
    }

    /**
     * Disarms all three triggers so the following close animation ends without running a search,
     * used when a click starts its own activity or search instead.
     */
    private void disableSearchAfterAnimation() {
        mTriggerMlsIdSearch = false;
        mTriggerNearbySearch = false;
        mTriggerLocationSearch = false;
    }

    private void onMoreRecentlyViewedClick(View v) {
        onClickRecentlyViewedListings();
    }


    /**
     * Maps the selected tab to a property status by enum position: BUY gives for_sale, RENT gives
     * for_rent, SOLD gives not_for_sale.
     */
    private PropertyStatus getPropertyStatus() {
        PropertyStatus[] statuses = new PropertyStatus[]{
                PropertyStatus.for_sale,
                PropertyStatus.for_rent,
                PropertyStatus.not_for_sale};
        // The array order must match the declaration order of TabType, or a tab would switch to
        // the wrong status.
        return statuses[getSelectedTabPosition().ordinal()];
    }

    private Drawable getRecentIconDrawable() {
        return AbstractRealtorIcon.getIconRecentSearch(mSearchResultsActivity.getApplicationContext());
    }

    private Drawable getSavedIconDrawable() {
        return AbstractRealtorIcon.getIconSearchSaved(mSearchResultsActivity.getApplicationContext());
    }

    /**
     * Derives the tab from the activity's current criteria, defaulting to BUY when there is no
     * criteria or it is neither sold, off-market nor rental.
     */
    private TabType getSearchTabPosition() {
        AbstractSearchCriteria criteria = mSearchResultsActivity.getSearchCriteria();
        if (criteria == null) {
            return TabType.BUY;
        }

        // Sold and off-market are tested before rental, so a criteria reporting both sold and
        // rental maps to SOLD.
        if ((criteria.isSoldSearch() || criteria.isOffmarketSearch())) {
            return TabType.SOLD;
        }

        if (criteria.isRentalSearch()) {
            return TabType.RENT;
        }

        return TabType.BUY;
    }

    /**
     * The user's tapped tab wins; otherwise the tab comes from the current criteria. Comparing
     * this with getSearchTabPosition tells whether the search type must be switched.
     */
    private TabType getSelectedTabPosition() {
        return (mSelectedTab == null)
                ? getSearchTabPosition()
                : mSelectedTab;
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches panel clicks by view id. Row taps on recent or saved searches restart the
     * PERFORMANCE_SEARCH timer, disarm the triggers, close the panel and launch a search intent
     * from the stored criteria; the more links open a list menu fragment instead.
     */
    private void handleClick(View v) {
        TimerManager dangerousTimerManager = MainApplication.getDangerousTimerManager();
        int id = v.getId();
        if (id == R.id.nearby_search_card) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            performNearbySearch();
        } else if (id == R.id.more_recent_searches) {
            // The panel closes first so no armed search fires, then the recent searches list
            // fragment is opened over the content.
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            switchToRecentSearches();
        } else if (id == R.id.first_recent_search) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            mSearchResultsActivity.startActivity(mSearchIntents.intentForRecentSearch(mFirstRecentSearchesCriteria));
        } else if (id == R.id.second_recent_search) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            mSearchResultsActivity.startActivity(mSearchIntents.intentForRecentSearch(mSecondRecentSearchesCriteria));
        } else if (id == R.id.more_saved_searches) {
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            switchToSavedSearches();
        } else if (id == R.id.first_saved_search) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            mSearchResultsActivity.startActivity(mSearchIntents.intentForSavedSearch(mFirstSavedSearchesCriteria));
        } else if (id == R.id.second_saved_search) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            disableSearchAfterAnimation();
            slideDownSearchPanel();
            mSearchResultsActivity.startActivity(mSearchIntents.intentForSavedSearch(mSecondSavedSearchesCriteria));
        } else if (id == R.id.commute_search_card) {
            new AnalyticEventBuilder()
                    .setAction(Action.COMMUTE_SEARCH_SEARCH_BY_COMMUTE_TIME)
                    .send();
            // The commute panel gets a status only when the user picked a tab that differs from
            // the current criteria's; null means keep the current type. Example: criteria is a
            // rental search and the user tapped BUY, so for_sale is passed.
            PropertyStatus status = null;
            if (getSearchTabPosition() != getSelectedTabPosition()) {
                status = getPropertyStatus();

            }
            mSearchResultsActivity.showCommutePanel(status);
        }
    }

    /**
     * Using autocomplete api to populate autocomplete list
     */
    private void initLocationSuggestions() {
        // The progress bar, autocomplete card and list are looked up on the activity rather than
        // inside the panel view, so the stub must already be inflated when this runs.
        mProgressBar = mSearchResultsActivity.findViewById(R.id.search_panel_custom_progress_bar);
        mAutocompleteLocationCard = mSearchResultsActivity.findViewById(R.id.search_autocomplete_card);
        mLocationList = mSearchResultsActivity.findViewById(R.id.location_list);
        mLocationSuggestionAdapter = new AutoCompletionSuggestionAdapter(mProgressBar.getContext());
        // Every setSuggestions call ends up here through notifyDataSetChanged, so the card is
        // shown exactly when the adapter has rows and the spinner is hidden on any change,
        // including an empty one.
        mLocationSuggestionAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mLocationSuggestionAdapter.getCount() > 0) {
                    mAutocompleteLocationCard.setVisibility(View.VISIBLE);
                } else {
                    mAutocompleteLocationCard.setVisibility(View.GONE);
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mLocationList.setAdapter(mLocationSuggestionAdapter);
    }

    /**
     * Each row reuses a layout with title, subtitle, item_divider and icon children; the icons are
     * set per refresh because a recent search may also be saved.
     */
    private void initRecentSearches(View parent) {
        mRecentSearchesCard = parent.findViewById(R.id.recent_searches_card);

        mFirstRecentSearch = parent.findViewById(R.id.first_recent_search);
        mFirstRecentSearch.setOnClickListener(this::handleClick);
        mFirstRecentSearchTitle = mFirstRecentSearch.findViewById(R.id.title);
        mFirstRecentSearchSubTitle = mFirstRecentSearch.findViewById(R.id.subtitle);
        mFirstRecentSearchItemDivider = mFirstRecentSearch.findViewById(R.id.item_divider);
        mFirstRecentSearchIcon = mFirstRecentSearch.findViewById(R.id.icon);

        mSecondRecentSearch = parent.findViewById(R.id.second_recent_search);
        mSecondRecentSearch.setOnClickListener(this::handleClick);
        mSecondRecentSearchTitle = mSecondRecentSearch.findViewById(R.id.title);
        mSecondRecentSearchSubTitle = mSecondRecentSearch.findViewById(R.id.subtitle);
        mSecondRecentSearchItemDivider = mSecondRecentSearch.findViewById(R.id.item_divider);
        mSecondRecentSearchIcon = mSecondRecentSearch.findViewById(R.id.icon);

        mMoreRecentSearches = parent.findViewById(R.id.more_recent_searches);
        mMoreRecentSearches.setOnClickListener(this::handleClick);
    }

    /**
     * Rows open the listing detail at index 0 or 1 of mRecentlyViewedListings; the more link opens
     * the full list.
     */
    private void initRecentlyViewedListings(View parent) {
        mRecentlyViewedCard = parent.findViewById(R.id.recently_viewed_listings_card);

        mFirstRecentlyViewed = parent.findViewById(R.id.first_recently_viewed);
        mFirstRecentlyViewed.setOnClickListener(view -> openFirstRecentlyViewedListing(view));
        mFirstRecentlyViewedTitle = mFirstRecentlyViewed.findViewById(R.id.title);
        mFirstRecentlyViewedSubTitle = mFirstRecentlyViewed.findViewById(R.id.subtitle);
        mFirstRecentlyViewedDivider = mFirstRecentlyViewed.findViewById(R.id.item_divider);
        mFirstRecentlyViewedIcon = mFirstRecentlyViewed.findViewById(R.id.icon);

        mSecondRecentlyViewed = parent.findViewById(R.id.second_recently_viewed);
        mSecondRecentlyViewed.setOnClickListener(view -> openSecondRecentlyViewedListing(view));
        mSecondRecentlyViewedTitle = mSecondRecentlyViewed.findViewById(R.id.title);
        mSecondRecentlyViewedSubTitle = mSecondRecentlyViewed.findViewById(R.id.subtitle);
        mSecondRecentlyViewedDivider = mSecondRecentlyViewed.findViewById(R.id.item_divider);
        mSecondRecentlyViewedIcon = mSecondRecentlyViewed.findViewById(R.id.icon);

        mMoreRecentlyViewed = parent.findViewById(R.id.more_recently_viewed);
        mMoreRecentlyViewed.setOnClickListener(this::onMoreRecentlyViewedClick);
    }

    /**
     * Unlike the recent rows, saved rows always carry the saved icon, so it is set once here
     * rather than on each refresh.
     */
    private void initSavedSearches(View parent) {
        mSavedSearchesCard = parent.findViewById(R.id.saved_searches_card);

        mFirstSavedSearch = parent.findViewById(R.id.first_saved_search);
        mFirstSavedSearch.setOnClickListener(this::handleClick);
        mFirstSavedSearchTitle = mFirstSavedSearch.findViewById(R.id.title);
        mFirstSavedSearchSubTitle = mFirstSavedSearch.findViewById(R.id.subtitle);
        mFirstSavedSearchItemDivider = mFirstSavedSearch.findViewById(R.id.item_divider);

        mSecondSavedSearch = parent.findViewById(R.id.second_saved_search);
        mSecondSavedSearch.setOnClickListener(this::handleClick);
        mSecondSavedSearchTitle = mSecondSavedSearch.findViewById(R.id.title);
        mSecondSavedSearchSubTitle = mSecondSavedSearch.findViewById(R.id.subtitle);
        mSecondSavedSearchItemDivider = mSecondSavedSearch.findViewById(R.id.item_divider);

        mMoreSavedSearches = parent.findViewById(R.id.more_saved_searches);
        mMoreSavedSearches.setOnClickListener(this::handleClick);

        ImageView imageView1 = mFirstSavedSearch.findViewById(R.id.icon);
        imageView1.setImageDrawable(getSavedIconDrawable());

        ImageView imageView2 = mSecondSavedSearch.findViewById(R.id.icon);
        imageView2.setImageDrawable(getSavedIconDrawable());

    }

    /**
     * Called on every open outside the rentals app and first-launch flow; the tab is set from the
     * current criteria each time, while the listener and labels are added only once.
     */
    private void initTabs() {
        TabLayout tabLayout = mSearchPanelAnimator.findViewById(R.id.srp_search_panel_tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        // The listener stores the tapped tab in mSelectedTab and sends its tracking string as a
        // click action.
        if (!mTabListenerAdded) tabLayout.c(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The value from tab.g() is used directly as an index into TabType.values(), so
                // the tabs must be laid out in BUY, RENT, SOLD order.
                mSelectedTab = TabType.values()[tab.g()];
                trackClick(TabType.values()[tab.g()].getTrackingAction());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do Nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do Nothing
            }
        });

        TabType position = getSearchTabPosition();
        tabLayout.C(tabLayout.v(position.ordinal()));
        // Specify tabs for accessibility
        if (!mTabListenerAdded) for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.v(i);
            String header = tab.h.getContentDescription().toString();
            // Appends a position phrase built from R.string.tab and R.string.of to each tab's
            // content description; for the second of three tabs the suffix is " <tab> 2 <of> 3".
            String accessibilityTabLabel = header + setAccessibilityForTabs(i + 1, tabLayout.getTabCount());
            tab.m(accessibilityTabLabel);
        }
        // Set after both one-time blocks so later opens skip the listener and label setup.
        mTabListenerAdded = true;
    }

    /**
     * Inflates and wires the panel once; later calls return at the null check, which is why the
     * open, close and autocomplete paths can call it freely.
     */
    private void initViews() {
        if (mSearchPanelAnimator == null) {
            // inflate stub
            ViewStub viewStub = mSearchResultsActivity.findViewById(R.id.srp_search_panel_stub);
            View searchPanelStubView = viewStub.inflate();
            // setup animator, and get access for switching between views
            // between saved searches, and autocomplete suggestions.
            mSearchPanelAnimator = searchPanelStubView.findViewById(R.id.search_panel_view_animator);

            View view = mSearchPanelAnimator.findViewById(R.id.nearby_search_card);
            view.setOnClickListener(this::handleClick);

            // When commute search is disabled by the boolean resource the card is hidden and gets
            // no click handler.
            if (mSearchResultsActivity.getResources().getBoolean(R.bool.search_by_commute_enabled)) {
                view = mSearchPanelAnimator.findViewById(R.id.commute_search_card);
                view.setOnClickListener(this::handleClick);

                view = mSearchPanelAnimator.findViewById(R.id.commute_search_card);
                // Gives screen readers a click action labelled search_by_commute_time in place of
                // the generic click label.
                view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        AccessibilityNodeInfo.AccessibilityAction action = new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(),
                                mSearchResultsActivity.getString(R.string.search_by_commute_time));
                        info.addAction(action);
                    }
                });
            } else {
                view = mSearchPanelAnimator.findViewById(R.id.commute_search_card);
                view.setVisibility(View.GONE);
            }

            // Sections are wired before the activity registers its observers, so view state
            // callbacks that touch the adapter, list or progress bar find them set.
            initRecentSearches(mSearchPanelAnimator);
            initSavedSearches(mSearchPanelAnimator);
            initRecentlyViewedListings(mSearchPanelAnimator);
            initLocationSuggestions();

            // register observer for AutoSuggestion and SearchPanel
            mSearchResultsActivity.setupSearchPanelObservables();
            mSearchResultsActivity.setupAutoCompleteObservables();
        }
    }

    /**
     * The adapter's getItemId returns the row position, so id is the index into the captured
     * suggestions list; the bounds check ignores clicks outside that list.
     */
    private void onLocationSuggestionItemClick(List suggestions, AdapterView<?> parent, View view, int position, long id) {
        if (suggestions.size() > id && id >= 0) {
            MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            mSelectedLocationSuggestion = (LocationSuggestion) suggestions.get((int) id);
            performLocationSearch();
        }
    }

    /**
     * Closes the panel and navigates back to searches before starting the detail screen, which
     * gets the whole snapshot plus the tapped index so it can page between listings.
     */
    private void onClickRecentlyViewedListing(int position) {
        slideDownSearchPanel();
        mSearchResultsActivity.navigateToSearches(false);

        Intent intent = new Intent(mSearchResultsActivity, FullListingDetailActivity.class);
        // The array is copied into an ArrayList because the extra is put as a list.
        intent.putExtra("ITEMS", new ArrayList(Arrays.asList(mRecentlyViewedListings)));
        intent.putExtra("CURRENT_POSITION", position);
        intent.putExtra("LDP_LAUNCH_SOURCE", LdpLaunchSource.RECENTLY_VIEWED_LISTINGS);
        intent.putExtra("SEARCH_GUID", mSearchResultsActivity.getSearchCriteria().getSearchGuid());
        mSearchResultsActivity.startActivity(intent);
    }

    /**
     * Sets the SRP display type to LIST before launching so the results for recently viewed
     * listings open in list mode.
     */
    private void onClickRecentlyViewedListings() {
        slideDownSearchPanel();
        mSettings.setSrpDisplayType(DisplayType.LIST);
        // The ids go through a HashSet, so duplicates collapse and the store's order is not kept.
        mSearchResultsActivity.startActivity(mSearchIntents.intentForRecentlyViewedListings(
                new HashSet<>(Arrays.asList(RecentListingsStore.getInstance().getRecentlyViewedAsArray(250)))));
        mSearchResultsActivity.navigateToSearches(false);
    }

    /**
     * used for searching the phone location
     */
    private void performNearbySearch() {
        // Arms the nearby search and disarms any location search; the actual
        // onCurrentLocationClick call happens in runSearch once the close animation ends.
        mTriggerNearbySearch = true;
        mTriggerLocationSearch = false;
        slideDownSearchPanel();
    }

    /**
     * Unlike the trigger flags, this runs the search at once and then disarms the triggers so the
     * following close does not run a second search.
     */
    private void performSearchByFormCriteria(FormSearchCriteria formSearchCriteria) {
        mSearchResultsActivity.runNewSearch(formSearchCriteria, new SrpSearchListener(
                mSearchResultsActivity,
                mSearchIntents,
                mRecentSearchManager,
                PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType())));
        disableSearchAfterAnimation();
        slideDownSearchPanel();

        // Only BuySearchCriteria is tracked as a sale search; every other form criteria is
        // reported as a rental search.
        new AnalyticEventBuilder()
                .setAction(formSearchCriteria instanceof BuySearchCriteria
                        ? Action.PERFORM_FOR_SALE_SEARCH
                        : Action.PERFORM_RENTAL_SEARCH)
                .send();
    }

    /**
     * A null list is ignored, leaving the previous list and click handler in place.
     */
    private void processLocationSuggestions(final List<LocationSuggestion> locationSuggestions) {
        if (locationSuggestions == null) {
            return;
        }
        this.locationSuggestionList = locationSuggestions;
        // The click listener is replaced on every load and closes over this exact list, so a click
        // always resolves against the rows last shown.
        mLocationList.setOnItemClickListener((parent, view, position, id) -> onLocationSuggestionItemClick(locationSuggestions, parent, view, position, id));
    }

    /**
     * Called from the close animation's end. The type switch runs first so the nearby or location
     * search happens under the tab the user picked; MLS, nearby and location searches are checked
     * in that order and each armed one fires.
     */
    private void runSearch() {
        if ((mTriggerNearbySearch || mTriggerLocationSearch) && getSearchTabPosition() != getSelectedTabPosition()) {
            switchSearchType();
        }
        if (mTriggerMlsIdSearch) {
            mSearchResultsActivity.onMlsIdSearch(mMlsId);
        }
        if (mTriggerNearbySearch) {
            mSearchResultsActivity.onCurrentLocationClick();
        }
        if (mTriggerLocationSearch) {
            mSearchResultsActivity.onLocationSearch(mSelectedLocationSuggestion, mSearchLocation, mClearFiltersForNewSearch);
        }

        // All triggers and per-search inputs are cleared whether or not anything ran, so each
        // close consumes at most one round of armed searches.
        mTriggerNearbySearch = false;
        mTriggerLocationSearch = false;
        mTriggerMlsIdSearch = false;
        mSearchLocation = null;
        mSelectedLocationSuggestion = null;
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Builds the spoken suffix " <tab> n <of> total" from resource strings; the leading space
     * separates it from the tab's own description.
     */
    private String setAccessibilityForTabs(Integer currentTab, Integer numberOfTabs) {
        String description = " " + mSearchResultsActivity.getResources().getString(R.string.tab) + " " + currentTab
                + " " + mSearchResultsActivity.getResources().getString(R.string.of) + " " + numberOfTabs;
        return description;
    }


    /**
     * A no-op when the panel is closed or not yet inflated, so an armed trigger waits for a later
     * close animation to end.
     */
    private void slideDownSearchPanel() {
        if (!isSearchPanelOpen()) {
            return;
        }

        initViews();
        mSearchResultsActivity.getSrpToolbarHandler().hideSoftKeyboard();
        mSearchResultsActivity.getSrpToolbarHandler().showSrpMapSearchAppbar(false);

        // The animation's end listener runs runSearch, so every real close goes through the
        // pending search logic.
        mSearchPanelAnimator.startAnimation(mBottomDownAnim);
        mSearchPanelAnimator.setVisibility(View.GONE);

        // The status bar color is only changed outside the list view
        if (mSearchResultsActivity.getCurrentView() != CurrentView.LISTVIEW) {
            // Leaves the status bar alone in the list view, where it keeps its own color.
            ViewUtil.setStatusBarColor(mSearchResultsActivity, R.color.status_bar_transparent_background);
        }
    }

    /**
     * A no-op when already open. Each open refreshes the recent, saved and recently viewed
     * sections, so the rows reflect the stores at open time.
     */
    private void slideUpSearchPanel(boolean clearText) {
        if (isSearchPanelOpen()) {
            return;
        }

        initViews();
        updateRecentSearches();
        updateSavedSearches();
        updateRecentlyViewed();

        mSearchResultsActivity.getSrpToolbarHandler().showSrpMapSearchAppbar(true);

        mSearchResultsActivity.hideCardPagerNoAnimation();
        mSearchPanelAnimator.startAnimation(mBottomUpAnim);
        mSearchPanelAnimator.setVisibility(View.VISIBLE);
        ViewUtil.setStatusBarColor(mSearchResultsActivity, R.color.status_bar_opaque_background);

        // The rentals app returns before initTabs, so no tab layout is shown or wired there.
        if (RentalsAppUtil.isRentalsApp(mSearchResultsActivity)) {
            return;
        }
        // A launch from the first-run flow skips the tabs once and clears the flag, so the next
        // open shows them.
        if (!mSettings.isLaunchedFromFtue()) {
            initTabs();
        } else {
            mSettings.setIsLaunchedFromFtue(false);
        }
    }

    /**
     * Switches the activity's search type to the status of the selected tab.
     */
    private void switchSearchType() {
        switchSearchType(getPropertyStatus());
    }

    /**
     * The site section comes from the current criteria's status, not from the newly tapped tab,
     * and getSearchCriteria must not be null here.
     */
    private void trackClick(String tapAction) {
        new AnalyticEventBuilder()
                .setAction(Action.TAP_NAVIGATION)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSearchResultsActivity.getSearchCriteria().getPropertyStatus()))
                .setPageType(mSearchResultsActivity.getCurrentPageType().getPageType())
                .setPosition("search")
                .setClickAction(tapAction)
                .send();
    }

    /**
     * The caller guarantees at least one entry; the subtitle is hidden when the formatted criteria
     * is empty so the title sits alone.
     */
    private void updateFirstRecentSearch(List<? extends ISearch> recentSearches) {
        mFirstRecentSearchesCriteria = mRecentSearchManager.getSearchCriteria(recentSearches.get(0));
        mFirstRecentSearchIcon.setImageDrawable(mFirstRecentSearchesCriteria.isSaved() ? getSavedIconDrawable() : getRecentIconDrawable());
        mFirstRecentSearchTitle.setText(mFirstRecentSearchesCriteria.getFormattedDescription());

        mFirstRecentSearchSubTitle.setText(mFirstRecentSearchesCriteria.getFormattedCriteria());
        mFirstRecentSearchSubTitle.setVisibility(Strings.isNonEmpty(mFirstRecentSearchesCriteria.getFormattedCriteria()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns whether a display name existed; without one the row's views are left as they were
     * and the caller skips the first divider.
     */
    private boolean updateFirstRecentlyViewed(PropertyIndex property) {
        RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();
        String name = recentListingsStore.getDisplayName(property);
        if (name != null && !name.isEmpty()) {
            mFirstRecentlyViewedIcon.setImageDrawable(getRecentIconDrawable());
            mFirstRecentlyViewedTitle.setText(name);
            mFirstRecentlyViewedSubTitle.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Resets the card to a one-row baseline and then adds to it: 1 search shows one row; 2 show
     * both rows with the first divider; 3 or more also show the second divider and the more link.
     */
    private void updateRecentSearches() {
        List<? extends ISearch> recentSearches = mRecentSearchManager.getRecentSearches();

        int numRecentSearches = recentSearches.size();

        if (numRecentSearches <= 0) {
            mRecentSearchesCard.setVisibility(View.GONE);
            return;
        }

        mRecentSearchesCard.setVisibility(View.VISIBLE);
        mFirstRecentSearch.setVisibility(View.VISIBLE);
        mFirstRecentSearchItemDivider.setVisibility(View.GONE);
        mSecondRecentSearchItemDivider.setVisibility(View.GONE);
        mSecondRecentSearch.setVisibility(View.GONE);
        mMoreRecentSearches.setVisibility(View.GONE);

        if (numRecentSearches == 1) {
            updateFirstRecentSearch(recentSearches);
            return;
        }

        // has more than 1 recent search
        if (numRecentSearches > 2) {
            mMoreRecentSearches.setVisibility(View.VISIBLE);
            mSecondRecentSearchItemDivider.setVisibility(View.VISIBLE);
        }

        updateFirstRecentSearch(recentSearches);
        mFirstRecentSearchItemDivider.setVisibility(View.VISIBLE);
        updateSecondRecentSearch(recentSearches);
    }

    /**
     * Same layout scheme as recent searches, but a row is filled only when its listing has a
     * display name, and dividers depend on that.
     */
    private void updateRecentlyViewed() {
        mRecentlyViewedListings = RecentListingsStore.getInstance().getRecentlyViewedAsArray();

        if (mRecentlyViewedListings.length <= 0) {
            mRecentlyViewedCard.setVisibility(View.GONE);
            return;
        }

        mRecentlyViewedCard.setVisibility(View.VISIBLE);
        mFirstRecentlyViewed.setVisibility(View.VISIBLE);
        mFirstRecentlyViewedDivider.setVisibility(View.GONE);
        mSecondRecentlyViewedDivider.setVisibility(View.GONE);
        mSecondRecentlyViewed.setVisibility(View.GONE);
        mMoreRecentlyViewed.setVisibility(View.GONE);

        if (mRecentlyViewedListings.length == 1) {
            updateFirstRecentlyViewed(mRecentlyViewedListings[0]);
            return;
        }

        // has more than 1 recently viewed listing
        mSecondRecentlyViewedDivider.setVisibility(View.VISIBLE);
        // With two or more listings the second divider is always shown, while the first divider
        // appears only if the first row got a name.
        if (updateFirstRecentlyViewed(mRecentlyViewedListings[0])) {
            mFirstRecentlyViewedDivider.setVisibility(View.VISIBLE);
        }
        updateSecondRecentlyViewed(mRecentlyViewedListings[1]);
        if (mRecentlyViewedListings.length > 2) {
            mMoreRecentlyViewed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hidden for users who are neither guests nor active, before the saved searches are even read.
     */
    private void updateSavedSearches() {

        if (!mUserStore.isGuestOrActiveUser()) {
            mSavedSearchesCard.setVisibility(View.GONE);
            return;
        }

        List<? extends ISearch> savedSearches = mSearchService.getSavedSearches();

        int numSavedSearches = savedSearches.size();
        if (numSavedSearches == 0) {
            mSavedSearchesCard.setVisibility(View.GONE);
            return;
        }

        mSavedSearchesCard.setVisibility(View.VISIBLE);
        mFirstSavedSearch.setVisibility(View.VISIBLE);
        mFirstSavedSearchItemDivider.setVisibility(View.GONE);
        mSecondSavedSearchItemDivider.setVisibility(View.GONE);
        mSecondSavedSearch.setVisibility(View.GONE);
        mMoreSavedSearches.setVisibility(View.GONE);

        // With exactly one saved search only the first row is filled, with no dividers or more
        // link.
        if (numSavedSearches == 1) {
            mFirstSavedSearchesCriteria = mSearchService.getSearchCriteria(savedSearches.get(0));
            mFirstSavedSearchTitle.setText(mFirstSavedSearchesCriteria.getFormattedDescription());

            mFirstSavedSearchSubTitle.setText(mFirstSavedSearchesCriteria.getFormattedCriteria());
            mFirstSavedSearchSubTitle.setVisibility(Strings.isNonEmpty(mFirstSavedSearchesCriteria.getFormattedCriteria()) ? View.VISIBLE : View.GONE);

            return;
        }

        // has more than 1 saved search
        if (numSavedSearches > 2) {
            // Three or more saved searches add the second divider and the more link; two fill both
            // rows with just the first divider.
            mSecondSavedSearchItemDivider.setVisibility(View.VISIBLE);
            mMoreSavedSearches.setVisibility(View.VISIBLE);
        }
        mFirstSavedSearchesCriteria = mSearchService.getSearchCriteria(savedSearches.get(0));
        mFirstSavedSearchTitle.setText(mFirstSavedSearchesCriteria.getFormattedDescription());
        mFirstSavedSearchSubTitle.setText(mFirstSavedSearchesCriteria.getFormattedCriteria());
        mFirstSavedSearchSubTitle.setVisibility(Strings.isNonEmpty(mFirstSavedSearchesCriteria.getFormattedCriteria()) ? View.VISIBLE : View.GONE);
        mFirstSavedSearchItemDivider.setVisibility(View.VISIBLE);
        mSecondSavedSearch.setVisibility(View.VISIBLE);

        mSecondSavedSearchesCriteria = mSearchService.getSearchCriteria(savedSearches.get(1));
        mSecondSavedSearchTitle.setText(mSecondSavedSearchesCriteria.getFormattedDescription());
        mSecondSavedSearchSubTitle.setText(mSecondSavedSearchesCriteria.getFormattedCriteria());
        mSecondSavedSearchSubTitle.setVisibility(Strings.isNonEmpty(mSecondSavedSearchesCriteria.getFormattedCriteria()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs at least two entries; shows the second row and picks the saved or recent icon from the
     * criteria.
     */
    private void updateSecondRecentSearch(List<? extends ISearch> r) {
        mSecondRecentSearch.setVisibility(View.VISIBLE);
        mSecondRecentSearchesCriteria = mRecentSearchManager.getSearchCriteria(r.get(1));
        mSecondRecentSearchIcon.setImageDrawable(mSecondRecentSearchesCriteria.isSaved() ? getSavedIconDrawable() : getRecentIconDrawable());
        mSecondRecentSearchTitle.setText(mSecondRecentSearchesCriteria.getFormattedDescription());

        mSecondRecentSearchSubTitle.setText(mSecondRecentSearchesCriteria.getFormattedCriteria());
        mSecondRecentSearchSubTitle.setVisibility(Strings.isNonEmpty(mSecondRecentSearchesCriteria.getFormattedCriteria()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The second row is shown only when the listing has a non-empty display name, otherwise it
     * stays hidden from the baseline reset.
     */
    private void updateSecondRecentlyViewed(PropertyIndex property) {
        String name = RecentListingsStore.getInstance().getDisplayName(property);
        if (name != null && !name.isEmpty()) {
            mSecondRecentlyViewed.setVisibility(View.VISIBLE);
            mSecondRecentlyViewedIcon.setImageDrawable(getRecentIconDrawable());
            mSecondRecentlyViewedTitle.setText(name);
            mSecondRecentlyViewedSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the next location search clear filters; the flag lasts until the next close animation
     * ends.
     */
    public void clearFiltersForNextSearch() {
        mClearFiltersForNewSearch = true;
    }

    /**
     * Synchronized with openMenuFragment since both read and replace mMenuFragment; returns true
     * only when a tracked menu fragment existed and has now been dropped, which lets back handling
     * report whether it consumed the press.
     */
    synchronized public boolean closeMenuFragment() {
        if (mMenuFragment != null) {
            FragmentTransaction transaction = mSearchResultsActivity.getSupportFragmentManager().m();
            transaction.u(R.anim.bottom_up, R.anim.bottom_down);
            transaction.r(mMenuFragment);
            transaction.j();
            mMenuFragment = null;
            return true;
        }
        return false;
    }

    /**
     * Only closeFragment acts, routing to onSubmenuBackPressed; the other callbacks do nothing for
     * this panel.
     */
    AbstractMenuFragment.IMenuCallback getMenuCallback() {
        return new AbstractMenuFragment.IMenuCallback() {

            @Override
            public void swapFragment(AbstractMenuFragment.SubMenuType type, final String tag) {

            }

            @Override
            public void closeFragment(Fragment fragment) {
                onSubmenuBackPressed();
            }

            @Override
            public void onFragmentInteraction(AbstractMenuFragment.FragmentInteraction action, final String tag) {

            }

        };
    }

    /**
     * A query is treated as an MLS id when, after trimming, it starts with '#'; "  #A123" matches,
     * while "A123" and an empty query do not.
     */
    @Override
    public boolean isMlsIdSearch(String query) {
        return !Strings.isEmpty(query) && query.trim().startsWith("#");
    }

    /**
     * False before the stub is inflated, so callers may ask before initViews has run.
     */
    @Override
    public boolean isSearchPanelOpen() {
        return mSearchPanelAnimator != null && mSearchPanelAnimator.getVisibility() == View.VISIBLE;
    }

    /**
     * Loaded suggestions are passed to mSearchPanelViewModel rather than shown directly; other
     * states are handled here, and unrecognized states are ignored.
     */
    @Override
    public void onAutoCompleteViewStateChanged(AutoCompleteViewModel.ViewState viewState) {
        if (viewState instanceof AutoCompleteViewModel.ViewState.LocationsSuggestionsLoaded) {
            LocationSuggestionResponse locationsSuggestionResponse = ((AutoCompleteViewModel.ViewState.LocationsSuggestionsLoaded) viewState).getResponse();
            mSearchPanelViewModel.handleSuggestionsForSearchPanel(locationsSuggestionResponse);
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.NoSearchResultsError) {
            onShowNoSearchResultsMessage(((AutoCompleteViewModel.ViewState.NoSearchResultsError) viewState).getSearchText());
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.AutoSuggestionError) {
            onAutoSuggestionError();
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.SearchLoading) {
            onSearchLoading();
        }
    }

    /**
     * If the auto suggestion results in an error, show the error to the user and hide progress bar
     */
    public void onAutoSuggestionError() {
        // The error is dropped when the activity is finishing or the panel is closed, so no toast
        // appears over another screen.
        if (!mSearchResultsActivity.isFinishing() && isSearchPanelOpen()) {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(mSearchResultsActivity, R.string.location_autosuggestion_error, 0).show();
        }
    }

    /**
     * Consumes the back press only when the panel is open, closing it through the normal animation
     * so armed searches still run.
     */
    @Override
    public boolean onBackPressed() {
        if (isSearchPanelOpen()) {
            slideDownSearchPanel();
            return true;
        }
        return false;
    }

    /**
     * A null list gives the adapter a count of zero, so its observer hides the autocomplete card
     * and the spinner.
     */
    public void onEmptyLocationsSuggested() {
        mLocationSuggestionAdapter.setSuggestions(null);
    }

    /**
     * View states may arrive off the UI thread, so the spinner is shown through runOnUiThread.
     */
    public void onSearchLoading() {
        mSearchResultsActivity.getActivity().runOnUiThread(() -> showProgressBar());
    }

    /**
     * Loaded lists are shown and empty results clear the adapter; any other state is ignored.
     */
    @Override
    public void onSearchPanelViewStateChanged(SearchPanelViewModel.ViewState viewState) {
        if (viewState instanceof SearchPanelViewModel.ViewState.LocationsSuggestedListLoaded) {
            List<LocationSuggestion> locationSuggestions = ((SearchPanelViewModel.ViewState.LocationsSuggestedListLoaded) viewState).getLocationsSuggestions();
            onShowLocationsSuggested(locationSuggestions);
        } else if (viewState instanceof SearchPanelViewModel.ViewState.EmptyLocationsSuggested) {
            onEmptyLocationsSuggested();
        }
    }

    public void onShowLocationsSuggested(List<LocationSuggestion> locationSuggestion) {
        mLocationSuggestionAdapter.setSuggestions(locationSuggestion);
        // Scrolls back to the top so a new list is not shown at the old scroll offset.
        this.mLocationList.smoothScrollToPosition(0);
        processLocationSuggestions(locationSuggestion);
    }

    /**
     * The title is the sorry_we_couldnt_find text, " : " and the searched text, shown in a modal
     * alert with no extra handler.
     */
    public void onShowNoSearchResultsMessage(String searchText) {
        String dialogTitle = mSearchResultsActivity.getResources().getString(R.string.sorry_we_couldnt_find) + " : " + searchText;
        String dialogMessage = mSearchResultsActivity.getResources().getString(R.string.no_results_search_message);

        Dialogs.showModalAlert(mSearchResultsActivity, dialogTitle, dialogMessage, null);
    }

    @Override
    public boolean onSubmenuBackPressed() {
        return closeMenuFragment();
    }

    /**
     * Synchronized with closeMenuFragment. The bottom_up and fade_out animations are passed only
     * when add is true, and an already tracked menu fragment is passed to r() before the new one
     * goes into main_content_overlay under the TAG_ACTIVE_MENU_FRAGMENT tag.
     */
    synchronized public void openMenuFragment(AbstractMenuFragment newFragment, boolean add) {
        FragmentTransaction transaction = mSearchResultsActivity.getSupportFragmentManager().m();

        if (add) {
            transaction.u(R.anim.bottom_up, R.anim.fade_out);
        }

        if (mMenuFragment != null) {
            transaction.r(mMenuFragment);
        }

        transaction.c(R.id.main_content_overlay, newFragment, "TAG_ACTIVE_MENU_FRAGMENT");
        transaction.i();
        // The new fragment becomes the one closeMenuFragment and back handling act on.
        mMenuFragment = newFragment;
    }

    /**
     * Arms a location search when there is a tapped suggestion with text or typed text, and lets
     * the close animation run it; otherwise it runs a form search right away from the latest or
     * default criteria.
     */
    @Override
    public void performLocationSearch() {
        mTriggerLocationSearch = (mSelectedLocationSuggestion != null
                && !Strings.isEmpty(mSelectedLocationSuggestion.getSuggestedText()))
                || !Strings.isEmpty(mSearchLocation);
        mTriggerNearbySearch = false;
        if (mTriggerLocationSearch) {
            slideDownSearchPanel();
            // Clearing mClearText means the next open shows the searched description in the
            // toolbar instead of an empty field.
            mClearText = false;
        } else {
            // With nothing to search for, it falls back to the latest recent criteria, or to the
            // nearby homes map criteria when there is none or it is not form based.
            AbstractSearchCriteria criteria = mRecentSearchManager.getLatestSearchCriteria();

            if (criteria == null || !(criteria instanceof FormSearchCriteria)) {
                criteria = AbstractSearchCriteria.forNearbyHomesMapView();
                mSearchResultsActivity.setSearchCriteria(criteria);
            }
            // Switching here, before the criteria is read back, makes the form search use the tab
            // the user picked.
            if (getSelectedTabPosition() != getSearchTabPosition()) {
                switchSearchType();
            }
            // After a switch the activity may hold new criteria, so its criteria wins when it is
            // form based, and the fallback is used only otherwise.
            AbstractSearchCriteria currentCriteria = mSearchResultsActivity.getSearchCriteria();
            FormSearchCriteria formSearchCriteria = (currentCriteria instanceof FormSearchCriteria)
                    ? (FormSearchCriteria) currentCriteria : (FormSearchCriteria) criteria;
            performSearchByFormCriteria(formSearchCriteria);
        }
    }

    /**
     * Drops the first character when the id contains '#'; "#12345" becomes "12345". The search
     * itself runs in runSearch after the close animation.
     */
    @Override
    public void performMlsIdSearch(String mlsId) {
        mMlsId = mlsId.contains("#") ? mlsId.substring(1) : mlsId;
        mTriggerMlsIdSearch = true;
        slideDownSearchPanel();
    }

    @Override
    public void setClearText(boolean clearText) {
        mClearText = clearText;
    }

    /**
     * Picks the first suggestion from the last loaded list whose line or full address contains
     * searchText ignoring case and that is an off-market address; nothing changes when no list was
     * loaded or nothing matches.
     */
    @Override
    public void setLocationSuggestionForOffMarketSearch(String searchText) {
        if (locationSuggestionList == null || locationSuggestionList.isEmpty()) {
            return;
        }
        for (LocationSuggestion locationSuggestion : locationSuggestionList) {
            if ((locationSuggestion.getLine() != null && locationSuggestion.getLine().toLowerCase().contains(searchText.toLowerCase())
                    || locationSuggestion.getFull_address() != null && locationSuggestion.getFull_address().toString().toLowerCase().contains(searchText.toLowerCase()))
                    && locationSuggestion.getAreaType().equals(LocationSuggestionResponse.AreaType.address.name())
                    && locationSuggestion.isOffMarket()) {
                mSelectedLocationSuggestion = locationSuggestion;
                break;
            }
        }
    }

    /**
     * Text that is empty or equal, ignoring case, to the current criteria's description shows the
     * searches cards and clears suggestions; anything else shows the autocomplete card and
     * requests suggestions. Example: with description "Austin, TX", typing "austin, tx" keeps the
     * searches cards.
     */
    @Override
    public void showAutocompleteCard(final String text) {
        initViews();

        // No criteria counts as an empty description, so any non-empty text then goes to
        // autocomplete.
        String oldText = mSearchResultsActivity.getSearchCriteria() == null ? "" : mSearchResultsActivity.getSearchCriteria().getSearchableDescription();
        if ((text.equalsIgnoreCase(oldText)) || Strings.isEmpty(text)) {
            mSearchPanelAnimator.setDisplayedChild(SRP_MAP_SEARCH_PANEL_SEARCHES_CARDS);
            mLocationSuggestionAdapter.setSuggestions(null);
            mSearchLocation = null;
            mProgressBar.setVisibility(View.GONE);
            mAutocompleteLocationCard.setVisibility(View.GONE);
        } else {
            // The typed text is kept in mSearchLocation so performLocationSearch can search it
            // even if no suggestion is tapped.
            mSearchPanelAnimator.setDisplayedChild(SRP_MAP_SEARCH_PANEL_AUTOCOMPLETE_LOCATION_CARD);
            mSearchLocation = text;
            mAutoCompleteViewModel.searchLocation(text);
        }
    }

    /**
     * Toggles the panel using the current mClearText for the open path.
     */
    @Override
    public void slideUpDownSearchPanel() {
        slideUpDownSearchPanel(mClearText);
    }

    /**
     * Sends the menu tap events, then opens the recent searches list over the content; picking a
     * search in it closes the fragment.
     */
    void switchToRecentSearches() {
        trackMenuTap(MenuSelection.RECENT_SEARCHES);

        ListMenuFragment subMenu = new ListMenuFragment();
        subMenu.setSearchCriteriaClickedListener(this::closeMenuFragment);
        subMenu.setListType(MenuListArrayAdapter.DisplayOption.RECENT_SEARCHES);
        subMenu.setMenuCallback(getMenuCallback());
        openMenuFragment(subMenu, true);
    }

    /**
     * Users who are neither guests nor active are sent to registration from the save search entry
     * point instead of getting the list.
     */
    void switchToSavedSearches() {
        trackMenuTap(MenuSelection.SAVED_SEARCHES);

        if (!mUserStore.isGuestOrActiveUser()) {
            RegistrationActivity.createAndLaunch(mSearchResultsActivity, ActivityActionEnum.SRP_SAVE_SEARCH, null, SignUpPointOfEntry.SAVE_SEARCH);
        } else {
            ListMenuFragment subMenu = new ListMenuFragment();
            subMenu.setListType(MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES);
            subMenu.setSearchCriteriaClickedListener(this::closeMenuFragment);
            subMenu.setMenuCallback(getMenuCallback());
            openMenuFragment(subMenu, true);
        }
    }

    /**
     * Sends two events per tap: a generic MENU_TAP with the selection, then a specific event that
     * fills action, position and menu item for saved and recent searches.
     */
    protected void trackMenuTap(MenuSelection selection) {
        new AnalyticEventBuilder()
                .setAction(Action.MENU_TAP)
                .setMenuSelection(selection)
                .send();
        AnalyticEventBuilder builder = new AnalyticEventBuilder();
        switch (selection) {
            case SAVED_SEARCHES:
                builder.setAction(Action.MENU_TAP_SAVED_SEARCHES)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(MenuItem.SAVED_SEARCHES.getMenuItem());
                break;
            // Recent searches are reported with the MENU_TAP_RECENT_LISTINGS action.
            case RECENT_SEARCHES:
                builder.setAction(Action.MENU_TAP_RECENT_LISTINGS)
                        .setPosition(ClickPosition.SLIDING_MENU.getPosition())
                        .setMenuItem(MenuItem.RECENT_SEARCHES.getMenuItem());
                break;
            default:
                break;
        }
        builder.send();
    }

    /**
     * Passes the status straight to the activity, which owns the search type change.
     */
    private void switchSearchType(PropertyStatus selectedTab) {
        mSearchResultsActivity.switchSearchType(selectedTab);
    }

    /**
     * Hides the panel with no animation, so runSearch does not run and any armed trigger stays
     * set; returns this for chaining.
     */
    @Override
    public SrpSearchPanel setSearchPanelAnimatorVisibilityGone() {
        if (mSearchPanelAnimator != null) {
            mSearchPanelAnimator.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Opens or closes depending on the current state.
     */
    @Override
    public void slideUpDownSearchPanel(boolean clearText) {
        if (isSearchPanelOpen()) {
            slideDownSearchPanel();
        } else {
            slideUpSearchPanel(clearText);
        }
    }

    /**
     * Feeds the autocomplete ListView from a plain list that may be null; setSuggestions notifies
     * its observers, which is how the panel's observer learns to show or hide the card.
     */
    static class AutoCompletionSuggestionAdapter extends BaseAdapter {
        private final LayoutInflater mLayoutInflater;
        private List<LocationSuggestion> mSuggestions;

        AutoCompletionSuggestionAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which is how clearing suggestions hides the card.
            return mSuggestions == null ? 0 : mSuggestions.size();
        }

        @Override
        public Object getItem(int position) {
            return mSuggestions == null ? null : mSuggestions.get(position);
        }

        /**
         * The id is the row position, and onLocationSuggestionItemClick relies on that to index
         * its list.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given and inflates autocomplete_location_list_item only
         * otherwise; the position must be in range, since getItem returns null when there is no
         * list.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.autocomplete_location_list_item, parent, false);
            }

            // The icon text comes from ic_location for places and ic_school for everything else.
            LocationSuggestion suggestion = (LocationSuggestion) getItem(position);
            ((TextView) view.findViewById(R.id.location)).setText(suggestion.getSuggestedText());
            ((TextView) view.findViewById(R.id.icon_view)).setText(suggestion.isPlace() ? R.string.ic_location : R.string.ic_school);

            return view;
        }

        /**
         * The list is kept as passed, and null is allowed.
         */
        void setSuggestions(List<LocationSuggestion> suggestions) {
            mSuggestions = suggestions;
            notifyDataSetChanged();
        }
    }

    /**
     * Declaration order must stay BUY, RENT, SOLD: ordinals index the status array in
     * getPropertyStatus and come from the tab index in the tab listener.
     */
    private enum TabType {
        BUY("for_sale"),
        RENT("for_rent"),
        SOLD("just_sold");


        /**
         * Sent as the click action in trackClick when the user taps this tab.
         */
        String mTrackingAction;

        TabType(String tracking) {
            mTrackingAction = tracking;
        }

        String getTrackingAction() {
            return mTrackingAction;
        }
    }
}
