/*
 * Runs the search panel that slides up over the search results screen. The panel is a view
 * animator, inflated from a view stub only once. One child shows cards of recent searches, saved
 * searches and recently viewed listings; the other shows an autocomplete list of locations.
 * Opening the panel refreshes the cards, and typed text sends a query to the autocomplete view
 * model; grouped suggestions come back through onSearchPanelViewStateChanged into the adapter.
 * Closing the panel plays a bottom-down animation, and its end callback runs whichever search the
 * trigger flags (MLS id, nearby, location) requested, switching the property type first when the
 * chosen tab differs from the current criteria. Launching a recent, saved or form search clears
 * those flags first, so no second search runs when the panel closes.
 */
package com.belvelix.realtor.search.panel;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.util.RentalsAppUtil;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetailnextgen.FullListingDetailActivity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.menu.fragment.AbstractMenuFragment;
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
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the panel contract used by the search results activity, which it calls back for
 * toolbar control, search execution and navigation.
 */
public class SrpSearchPanelUplift implements ISrpSearchPanel {
    /**
     * Each card holds five row slots. The row arrays, the criteria arrays and every fill loop are
     * sized by this value, and initializeCards wires five ids per card.
     */
    static final int numberOfCards = 5;
    private final Animation mBottomUpAnim;
    private final Animation mBottomDownAnim;
    private final IUserStore mUserStore;
    private final RecentSearchManager mRecentSearchManager;
    private final SearchService mSearchService;
    /**
     * The cards are created now, but their views stay null until initViews binds them;
     * SearchPanelCard.setVisibility skips a null card for that reason.
     */
    private SearchPanelCard mSavedSearchCard = new SearchPanelCard();
    private SearchPanelCard mRecentSearchCard = new SearchPanelCard();
    private SearchPanelCard mRecentlyViewedCard = new SearchPanelCard();
    /**
     * Refreshed on each slide-up. The whole array goes to the listing detail screen together with
     * the tapped position.
     */
    private PropertyIndex[] mRecentlyViewedListings;
    /**
     * Slot i holds the criteria behind row i and is filled on each slide-up. Rows past the current
     * count get null titles and are hidden, so their slots are not reached by a click.
     */
    private FormSearchCriteria[] mRecentSearchesCriteria = new FormSearchCriteria[numberOfCards];
    private FormSearchCriteria[] mSavedSearchesCriteria = new FormSearchCriteria[numberOfCards];
    protected AbstractMenuFragment mMenuFragment;
    private LocationSuggestion mSelectedLocationSuggestion;
    /**
     * Passed to onLocationSearch and set back to false after every down animation.
     */
    private boolean mClearFiltersForNewSearch = false;
    /**
     * Text typed into the toolbar while autocomplete is shown. It counts as a location search in
     * performLocationSearch and is cleared after runSearch.
     */
    private String mSearchLocation;
    /**
     * Read when the up animation starts: true empties the toolbar text, false fills it with the
     * current criteria's description.
     */
    private boolean mClearText;
    /**
     * The trigger flags are set before slideDownSearchPanel and read by runSearch when the down
     * animation ends. runSearch checks them in the order MLS id, nearby, location, then clears all
     * three.
     */
    private boolean mTriggerNearbySearch;
    private boolean mTriggerLocationSearch;
    private boolean mTriggerMlsIdSearch;
    private String mMlsId;
    /**
     * The last grouped list, label rows included. setLocationSuggestionForOffMarketSearch searches
     * it.
     */
    private List<LocationSuggestion> locationSuggestionList;
    private ListView mLocationList;
    private AutoCompletionSuggestionAdapter mLocationSuggestionAdapter;
    private final ISettings mSettings;
    private CardView mAutocompleteLocationCard;
    private CustomProgressBar mProgressBar;
    /**
     * Child indices of the view animator: 0 is the saved/recent cards view, 1 is the autocomplete
     * location card.
     */
    private static final int SRP_MAP_SEARCH_PANEL_SEARCHES_CARDS = 0;
    private static final int SRP_MAP_SEARCH_PANEL_AUTOCOMPLETE_LOCATION_CARD = 1;
    /**
     * Null until a tab is selected. After that, getSelectedTabPosition returns this value instead
     * of the one derived from the current criteria.
     */
    private TabType mSelectedTab;
    /**
     * Makes the tab listener and the accessibility suffixes be added once, no matter how often the
     * panel opens.
     */
    private boolean mTabsInitialized;
    private ViewAnimator mSearchPanelAnimator;
    private final SearchResultsActivity mSearchResultsActivity;
    private final SearchIntents mSearchIntents;
    private final SearchPanelViewModel mSearchPanelViewModel;
    private final AutoCompleteViewModel mAutoCompleteViewModel;

    /**
     * Stores the collaborators, loads both animations with their listeners, then asks the activity
     * to run initViews on the UI thread. Activity.runOnUiThread runs the action at once when the
     * caller is already on that thread.
     */
    public SrpSearchPanelUplift(SearchResultsActivity mSearchResultsActivity, IUserStore mUserStore, ISettings mSettings, RecentSearchManager mRecentSearchManager, SearchIntents mSearchIntents, SearchService mSearchService, SearchPanelViewModel mSearchPanelViewModel, AutoCompleteViewModel mAutoCompleteViewModel) {
        this.mSearchResultsActivity = mSearchResultsActivity;
        this.mUserStore=mUserStore;
        this.mSettings=mSettings;
        this.mRecentSearchManager=mRecentSearchManager;
        this.mSearchIntents=mSearchIntents;
        this.mSearchService=mSearchService;
        this.mSearchPanelViewModel=mSearchPanelViewModel;
        this.mAutoCompleteViewModel=mAutoCompleteViewModel;


        // The up animation fills the toolbar text at its start, and at its end focuses the field,
        // shows the keyboard and bolds the selected tab.
        mBottomUpAnim = AnimationUtils.loadAnimation(mSearchResultsActivity, R.anim.bottom_up);
        mBottomUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // focus the search field and show the soft keyboard once the panel is in place
                mSearchResultsActivity.getSrpToolbarHandler().requestFocus();
                mSearchResultsActivity.getSrpToolbarHandler().showSoftKeyboard();

                // Relies on mSearchPanelAnimator being inflated; slideUpSearchPanel calls
                // initViews before it starts this animation.
                TabLayout tabLayout = mSearchPanelAnimator.findViewById(R.id.srp_search_panel_tab_layout);
                // Gives the selected tab the semi-bold font resource. onTabUnselected switches
                // other tabs back to the regular one.
                setTabFont(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), R.font.galano_grotesque_semi_bold);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // A pending clear wins; otherwise, when criteria exist, the toolbar shows their
                // searchable description. With neither, the text is left unchanged.
                if (mClearText) {
                    mSearchResultsActivity.getSrpToolbarHandler().clearSearchableText();
                } else if (mSearchResultsActivity.getSearchCriteria() != null) {
                    String searchableDescription = mSearchResultsActivity.getSearchCriteria().getSearchableDescription();
                    mSearchResultsActivity.getSrpToolbarHandler().setSearchText(searchableDescription);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The search starts only when this animation ends, so results load after the panel has
        // slid away.
        mBottomDownAnim = AnimationUtils.loadAnimation(mSearchResultsActivity, R.anim.bottom_down);
        mBottomDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                runSearch();
                // The clear-filters request applies to one search only.
                mClearFiltersForNewSearch = false;
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        mSearchResultsActivity.runOnUiThread(()->initViews());
    }


    /**
     * Reached through onSearchLoading, which posts it to the UI thread.
     */
    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Used when a search is launched directly, so the later down animation does not also run a
     * flagged nearby, location or MLS id search.
     */
    private void disableSearchAfterAnimation() {
        mTriggerMlsIdSearch = false;
        mTriggerNearbySearch = false;
        mTriggerLocationSearch = false;
    }

    /**
     * Uses the row id, which the adapter returns equal to the position. Out-of-range ids and
     * suggestions without an id are ignored; otherwise the suggestion is stored and a location
     * search starts.
     */
    private void onLocationItemClick(final List<LocationSuggestion> locationSuggestionList, AdapterView<?> parent, View view, int position, long id) {
        if (locationSuggestionList.size() > id && id >= 0 && locationSuggestionList.get((int) id).getId() != null) {
            // Restarts the search performance timer before the search begins.
            MainApplication.getDangerousTimerManager().clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            mSelectedLocationSuggestion = locationSuggestionList.get((int) id);
            performLocationSearch();
        }
    }

    /**
     * Maps the tab ordinal to a status: BUY to for_sale, RENT to for_rent, SOLD to not_for_sale.
     * This array's order must match TabType's declaration order.
     */
    private PropertyStatus getPropertyStatus() {
        final PropertyStatus[] listingTypeX = {
                PropertyStatus.for_sale,
                PropertyStatus.for_rent,
                PropertyStatus.not_for_sale,
        };
        // Uses the selected tab when there is one, otherwise the tab derived from the criteria.
        return listingTypeX[getSelectedTabPosition().ordinal()];
    }

    /**
     * Derives the tab from the activity's current criteria. Null gives BUY, sold or off-market
     * gives SOLD, rental gives RENT, and anything else gives BUY.
     */
    private TabType getSearchTabPosition() {
        AbstractSearchCriteria searchCriteria = mSearchResultsActivity.getSearchCriteria();
        if (searchCriteria == null) {
            return TabType.BUY;
        }
        if (searchCriteria.isSoldSearch() || searchCriteria.isOffmarketSearch()) {
            return TabType.SOLD;
        } else if (searchCriteria.isRentalSearch()) {
            return TabType.RENT;
        }
        return TabType.BUY;
    }

    private TabType getSelectedTabPosition() {
        return mSelectedTab == null ? getSearchTabPosition() : mSelectedTab;
    }


    /**
     * Sorts the given list in place by area type, then inserts a label entry wherever the area
     * type changes. Example: [city A, address B, city C] sorts to [address B, city A, city C] and
     * becomes [label address, B, label city, A, C].
     */
    private List<LocationSuggestion> groupLocationSuggestions(List<LocationSuggestion> response) {
        Collections.sort(response, (lhs, rhs) -> lhs.getAreaType().compareTo(rhs.getAreaType()));

        String prevAreaType = "";
        List<LocationSuggestion> result = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            String areaType = response.get(i).getAreaType();
            if (!prevAreaType.equals(areaType)) {
                prevAreaType = areaType;
                result.add(new LocationSuggestion(areaType, true));
            }
            result.add(response.get(i));
        }
        return result;
    }

    /**
     * Dispatches on view id. Each card row id maps to slot 0 to 4 of its card's data array.
     */
    private void handleClick(View v) {
        final TimerManager dangerousTimerManager = MainApplication.getDangerousTimerManager();
        int id = v.getId();
        if (id == R.id.nearby_search_card) {
            dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
            performNearbySearch();
        } else if (id == R.id.commute_search_card) {
            new AnalyticEventBuilder().setAction(Action.COMMUTE_SEARCH_SEARCH_BY_COMMUTE_TIME).send();

            // A status is passed to the commute panel only when the selected tab differs from the
            // criteria's tab. Otherwise it gets null. Example: rental criteria with BUY selected
            // passes for_sale.
            PropertyStatus status = null;
            TabType tabPosition = getSearchTabPosition();
            TabType tabToSelect = getSelectedTabPosition();
            if (tabPosition != tabToSelect) {
                status = getPropertyStatus();
            }
            mSearchResultsActivity.showCommutePanel(status);
        } else if (id == R.id.recent_search_0) {
            launchRecentSearch(dangerousTimerManager, 0);
        } else if (id == R.id.recent_search_1) {
            launchRecentSearch(dangerousTimerManager, 1);
        } else if (id == R.id.recent_search_2) {
            launchRecentSearch(dangerousTimerManager, 2);
        } else if (id == R.id.recent_search_3) {
            launchRecentSearch(dangerousTimerManager, 3);
        } else if (id == R.id.recent_search_4) {
            launchRecentSearch(dangerousTimerManager, 4);
        } else if (id == R.id.saved_search_0) {
            launchSavedSearch(dangerousTimerManager, 0);
        } else if (id == R.id.saved_search_1) {
            launchSavedSearch(dangerousTimerManager, 1);
        } else if (id == R.id.saved_search_2) {
            launchSavedSearch(dangerousTimerManager, 2);
        } else if (id == R.id.saved_search_3) {
            launchSavedSearch(dangerousTimerManager, 3);
        } else if (id == R.id.saved_search_4) {
            launchSavedSearch(dangerousTimerManager, 4);
        } else if (id == R.id.recently_viewed_0) {
            launchRecentlyViewedListing(0);
        } else if (id == R.id.recently_viewed_1) {
            launchRecentlyViewedListing(1);
        } else if (id == R.id.recently_viewed_2) {
            launchRecentlyViewedListing(2);
        } else if (id == R.id.recently_viewed_3) {
            launchRecentlyViewedListing(3);
        } else if (id == R.id.recently_viewed_4) {
            launchRecentlyViewedListing(4);
        }
    }

    /**
     * Binds the progress bar, the autocomplete card and the list. After every adapter data change,
     * the observer shows the card only when there are suggestions and hides the progress bar.
     */
    private void initLocationSuggestions() {

        mProgressBar = mSearchResultsActivity.findViewById(R.id.search_panel_custom_progress_bar);
        mAutocompleteLocationCard = mSearchResultsActivity.findViewById(R.id.search_autocomplete_card);

        mLocationList = mSearchResultsActivity.findViewById(R.id.location_list);
        mLocationSuggestionAdapter = new AutoCompletionSuggestionAdapter(mProgressBar.getContext());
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
     * Wires the recent searches card and its five rows to handleClick. The two methods below do
     * the same for their own cards.
     */
    private void initRecentSearchesCard(View v) {
        mRecentSearchCard.initializeCards(
                v,
                R.id.recent_searches_card,
                (view) -> handleClick(view),
                R.id.recent_search_0,
                R.id.recent_search_1,
                R.id.recent_search_2,
                R.id.recent_search_3,
                R.id.recent_search_4);
    }

    private void initRecentlyViewedListingsCard(View v) {
        mRecentlyViewedCard.initializeCards(
                v,
                R.id.recently_viewed_listings_card,
                (view) -> handleClick(view),
                R.id.recently_viewed_0,
                R.id.recently_viewed_1,
                R.id.recently_viewed_2,
                R.id.recently_viewed_3,
                R.id.recently_viewed_4);
    }

    private void initSavedSearchesCard(View v) {
        mSavedSearchCard.initializeCards(
                v,
                R.id.saved_searches_card,
                (view) -> handleClick(view),
                R.id.saved_search_0,
                R.id.saved_search_1,
                R.id.saved_search_2,
                R.id.saved_search_3,
                R.id.saved_search_4);
    }


    /**
     * Shows the tab layout and selects the tab matching the current criteria. When that tab is not
     * already selected, the selection runs onTabSelected, which resets mSelectedTab to the
     * criteria's tab and sends a tracking event.
     */
    private void initTabs() {
        final TabLayout tabLayout = mSearchPanelAnimator.findViewById(R.id.srp_search_panel_tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        if (!mTabsInitialized) {
            tabLayout.c(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    // The tab position indexes TabType.values(), so the order of tabs in the
                    // layout must match the enum order.
                    mSelectedTab = TabType.values()[tab.getPosition()];
                    trackClick(TabType.values()[tab.getPosition()].getTrackingAction());
                    setTabFont(tab, R.font.galano_grotesque_semi_bold);
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {
                    setTabFont(tab, R.font.galano_grotesque_regular);
                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {
                }
            });
        }
        // Runs on every opening, unlike the two blocks guarded by mTabsInitialized.
        tabLayout.selectTab(tabLayout.getTabAt(getSearchTabPosition().ordinal()));
        // Ensure each tab has descriptive text for screen reader
        if (!mTabsInitialized) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Appends a position suffix to each tab's existing description. With three tabs,
                // the first gets the suffix built from 1 and 3.
                tab.setContentDescription(tab.view.getContentDescription().toString() + setAccessibilityForTabs(i + 1, tabLayout.getTabCount()));
            }
            mTabsInitialized = true;
        }
    }

    /**
     * Idempotent: the null check keeps the stub from being inflated twice, because a view stub can
     * inflate only once. Listeners, cards, the suggestion list and the activity's observables are
     * therefore set up exactly once.
     */
    private void initViews() {
        if (mSearchPanelAnimator == null) {
            final ViewStub viewStub = mSearchResultsActivity.findViewById(R.id.srp_search_panel_stub);
            mSearchPanelAnimator = viewStub.inflate().findViewById(R.id.search_panel_view_animator);
            mSearchPanelAnimator.findViewById(R.id.nearby_search_card).setOnClickListener((v) -> handleClick(v));
            // A boolean resource decides whether the commute card gets a click listener and a
            // labelled click action for accessibility, or is hidden.
            if (mSearchResultsActivity.getResources().getBoolean(R.bool.search_by_commute_enabled)) {
                mSearchPanelAnimator.findViewById(R.id.commute_search_card).setOnClickListener((v) -> handleClick(v));
                mSearchPanelAnimator.findViewById(R.id.commute_search_card).setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, mSearchResultsActivity.getString(R.string.search_by_commute_time)));
                    }
                });
            } else {
                mSearchPanelAnimator.findViewById(R.id.commute_search_card).setVisibility(View.GONE);
            }
            initRecentSearchesCard(mSearchPanelAnimator);
            initSavedSearchesCard(mSearchPanelAnimator);
            initRecentlyViewedListingsCard(mSearchPanelAnimator);
            initLocationSuggestions();
            mSearchResultsActivity.setupSearchPanelObservables();
            mSearchResultsActivity.setupAutoCompleteObservables();
        }
    }

    /**
     * Clears the trigger flags and closes the panel before starting the activity built for the
     * criteria in this slot.
     */
    private void launchRecentSearch(TimerManager dangerousTimerManager, final int index) {
        dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
        disableSearchAfterAnimation();
        slideDownSearchPanel();
        Intent intent = mSearchIntents.intentForRecentSearch(mRecentSearchesCriteria[index]);
        mSearchResultsActivity.startActivity(intent);
    }

    /**
     * Closes the panel, has the activity navigate with false, then opens listing detail on the
     * full recently viewed array at the tapped position.
     */
    private void launchRecentlyViewedListing(int postion) {
        slideDownSearchPanel();
        mSearchResultsActivity.navigateToSearches(false);
        Intent intent = new Intent(mSearchResultsActivity, FullListingDetailActivity.class);
        intent.putExtra("ITEMS", new ArrayList(Arrays.asList(mRecentlyViewedListings)));
        intent.putExtra("CURRENT_POSITION", postion);
        intent.putExtra("LDP_LAUNCH_SOURCE", LdpLaunchSource.RECENTLY_VIEWED_LISTINGS);
        // Reads the search id from the activity's current criteria, so criteria must be set when a
        // row is tapped.
        intent.putExtra("SEARCH_GUID", mSearchResultsActivity.getSearchCriteria().getSearchGuid());
        mSearchResultsActivity.startActivity(intent);
    }

    private void launchSavedSearch(TimerManager dangerousTimerManager, final int index) {
        dangerousTimerManager.clearAndRestartTimer(Action.PERFORMANCE_SEARCH);
        disableSearchAfterAnimation();
        slideDownSearchPanel();
        Intent intent = mSearchIntents.intentForSavedSearch(mSavedSearchesCriteria[index]);
        mSearchResultsActivity.startActivity(intent);
    }

    /**
     * Sets only the nearby flag, so the end of the down animation runs a current-location search.
     */
    private void performNearbySearch() {
        mTriggerNearbySearch = true;
        mTriggerLocationSearch = false;
        slideDownSearchPanel();
    }

    /**
     * Unlike the flag-based searches, this runs the search at once, then clears the flags and
     * closes the panel. BuySearchCriteria sends the for-sale event; any other criteria send the
     * rental event.
     */
    private void performSearchByFormCriteria(final FormSearchCriteria criteria) {
        mSearchResultsActivity.runNewSearch(criteria,new SrpSearchListener(mSearchResultsActivity,mSearchIntents, mRecentSearchManager, PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType())));
        disableSearchAfterAnimation();
        slideDownSearchPanel();
        new AnalyticEventBuilder().setAction(criteria instanceof BuySearchCriteria ?
                Action.PERFORM_FOR_SALE_SEARCH : Action.PERFORM_RENTAL_SEARCH).send();
    }

    /**
     * Stores the latest grouped list and rebinds the item click listener so clicks read from this
     * list. A null list leaves the previous list and listener in place.
     */
    private void processLocationSuggestions(final List<LocationSuggestion> locationSuggestionList) {
        if (null == locationSuggestionList) {
            return;
        }
        this.locationSuggestionList = locationSuggestionList;
        mLocationList.setOnItemClickListener((parent, view, position, id) -> onLocationItemClick(locationSuggestionList, parent, view, position, id));
    }

    /**
     * Example: rental criteria, BUY tab selected, nearby tapped. The type is switched to for_sale
     * first, then onCurrentLocationClick runs. An MLS id search does not take part in this type
     * switch.
     */
    private void runSearch() {
        if ((mTriggerNearbySearch || mTriggerLocationSearch) && (getSearchTabPosition() != getSelectedTabPosition())) {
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
        // Resets every trigger and the pending location so the next close runs nothing unless a
        // new request sets them.
        mTriggerNearbySearch = false;
        mTriggerLocationSearch = false;
        mTriggerMlsIdSearch = false;
        mSearchLocation = null;
        mSelectedLocationSuggestion = null;
        mProgressBar.setVisibility(View.GONE);
    }

    // Builds the " tab X of Y" suffix appended to each tab's content description
    private String setAccessibilityForTabs(Integer a, Integer b) {
        return " " + mSearchResultsActivity.getResources().getString(R.string.tab) + " " + a + " " + mSearchResultsActivity.getResources().getString(R.string.of) + " " + b;
    }

    /**
     * Sets the typeface on every TextView child of the tab's view.
     */
    private void setTabFont(TabLayout.Tab tab, int font) {
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View tabViewChild = tab.view.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(tab.view.getContext(), font));
            }
        }
    }


    /**
     * Does nothing when the panel is closed. In that case the down animation and its runSearch do
     * not run, and any trigger flags already set stay set until a later slide-down.
     */
    private void slideDownSearchPanel() {
        if (!isSearchPanelOpen()) {
            return;
        }
        initViews();
        mSearchResultsActivity.getSrpToolbarHandler().hideSoftKeyboard();
        mSearchResultsActivity.getSrpToolbarHandler().showSrpMapSearchAppbar(false);
        mSearchPanelAnimator.startAnimation(mBottomDownAnim);
        mSearchPanelAnimator.setVisibility(View.GONE);
    }

    /**
     * Returns early if the panel is already open. Otherwise it refreshes all three cards before
     * the animation so they show current data.
     */
    private void slideUpSearchPanel(boolean isShareSearch) {
        if (isSearchPanelOpen()) {
            return;
        }
        initViews();
        updateRecentSearches();
        updateSavedSearches();
        updateRecentlyViewed();
        mSearchResultsActivity.getSrpToolbarHandler().showSrpMapSearchAppbar(true);
        mSearchResultsActivity.hideCardPagerNoAnimation();

        // animation to slide up
        mSearchPanelAnimator.startAnimation(mBottomUpAnim);

        // set the visibility of layout to visible
        mSearchPanelAnimator.setVisibility(View.VISIBLE);
        // The rentals app shows no tabs. When settings report isLaunchedFromFtue, the flag is
        // cleared and tabs are skipped for this opening only.
        if (RentalsAppUtil.isRentalsApp(mSearchResultsActivity)) {
            // tabs are not shown in the rentals app
        } else if (!mSettings.isLaunchedFromFtue()) {
            initTabs();
        } else {
            mSettings.setIsLaunchedFromFtue(false);
        }
    }

    /**
     * Switches the activity to the status of the selected (or derived) tab.
     */
    private void switchSearchType() {
        PropertyStatus propertyStatus = getPropertyStatus();
        switchSearchType(propertyStatus);
    }

    /**
     * Reads the property status of the activity's current criteria, so it requires criteria to be
     * set.
     */
    private void trackClick(String trackingAction) {
        new AnalyticEventBuilder().setAction(Action.TAP_NAVIGATION)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSearchResultsActivity.getSearchCriteria().getPropertyStatus()))
                .setPageType(mSearchResultsActivity.getCurrentPageType().getPageType())
                .setPosition("search")
                .setClickAction(trackingAction)
                .send();
    }

    /**
     * Hides the recent searches card when there are none; otherwise shows it and fills its rows.
     */
    private void updateRecentSearches() {
        List<? extends ISearch> recentSearches = mRecentSearchManager.getRecentSearches();
        if (recentSearches.size() <= 0) {
            mRecentSearchCard.setVisibility(View.GONE);
            return;
        } else {
            mRecentSearchCard.setVisibility(View.VISIBLE);
        }

        updateRecentSearches(recentSearches);
    }

    /**
     * Rows beyond the listing count get null titles, which setTitles hides. Example: two listings
     * show rows 0 and 1 and hide rows 2 to 4.
     */
    private void updateRecentlyViewed() {
        // Get last viewed listing
        mRecentlyViewedListings = RecentListingsStore.getInstance().getRecentlyViewedAsArray();
        if (mRecentlyViewedListings.length <= 0) {
            mRecentlyViewedCard.setVisibility(View.GONE);
            return;
        } else {
            mRecentlyViewedCard.setVisibility(View.VISIBLE);
        }

        String[] recentListingTitles = new String[numberOfCards];
        for (int i = 0; i < mRecentlyViewedListings.length && i < numberOfCards; i++) {
            recentListingTitles[i] = RecentListingsStore.getInstance().getDisplayName(mRecentlyViewedListings[i]);
        }
        mRecentlyViewedCard.setTitles(recentListingTitles);
    }

    /**
     * The saved searches card is hidden unless the user store reports a guest or active user, and
     * also when the list of saved searches is empty.
     */
    private void updateSavedSearches() {
        if (!mUserStore.isGuestOrActiveUser()) {
            mSavedSearchCard.setVisibility(View.GONE);
            return;
        }

        List<? extends ISearch> savedSearches = mSearchService.getSavedSearches();
        if (savedSearches.size() == 0) {
            mSavedSearchCard.setVisibility(View.GONE);
            return;
        } else {
            mSavedSearchCard.setVisibility(View.VISIBLE);
        }

        String[] recentSearchTitles = new String[numberOfCards];
        String[] savedSearchSubtitles = new String[numberOfCards];
        // Copies at most five saved searches; each slot's criteria supply both that row's title
        // and its subtitle.
        for (int i = 0; i < savedSearches.size() && i < numberOfCards; i++) {
            mSavedSearchesCriteria[i] = mSearchService.getSearchCriteria(savedSearches.get(i));
            recentSearchTitles[i] = mSavedSearchesCriteria[i].getFormattedDescription();
            savedSearchSubtitles[i] = mSavedSearchesCriteria[i].getFormattedCriteria();
        }

        mSavedSearchCard.setTitles(recentSearchTitles, savedSearchSubtitles);
    }

    /**
     * Close menu fragment.
     *
     * @return false if no menu fragment found to close
     */
    public synchronized boolean closeMenuFragment() {
        if (mMenuFragment != null) {
            FragmentTransaction fragmentTransaction = mSearchResultsActivity.getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setCustomAnimations(R.anim.bottom_up, R.anim.bottom_down);
            fragmentTransaction.r(mMenuFragment);
            fragmentTransaction.j();
            mMenuFragment = null;
            return true;
        }
        return false;
    }

    @Override
    public boolean isMlsIdSearch(String searchQuery) {
        // Example: "#123" and "  #123" are true; "123" and an empty query are false.
        return !Strings.isEmpty(searchQuery) && searchQuery.trim().startsWith("#");
    }


    @Override
    public boolean isSearchPanelOpen() {
        // False before the panel is inflated, and whenever the animator is not visible.
        return mSearchPanelAnimator != null && mSearchPanelAnimator.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAutoCompleteViewStateChanged(AutoCompleteViewModel.ViewState viewState) {
        if (viewState instanceof AutoCompleteViewModel.ViewState.LocationsSuggestionsLoaded) {
            final LocationSuggestionResponse response = ((AutoCompleteViewModel.ViewState.LocationsSuggestionsLoaded) viewState).getResponse();
            mSearchPanelViewModel.handleSuggestionsForSearchPanel(response);
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.NoSearchResultsError) {
            onShowNoSearchResultsMessage(((AutoCompleteViewModel.ViewState.NoSearchResultsError) viewState).getSearchText());
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.AutoSuggestionError) {
            onAutoSuggestionError();
        } else if (viewState instanceof AutoCompleteViewModel.ViewState.SearchLoading) {
            onSearchLoading();
        }
    }

    /**
     * The toast is skipped when the activity is finishing or the panel is closed.
     */
    public void onAutoSuggestionError() {
        if (mSearchResultsActivity.isFinishing() || !isSearchPanelOpen()) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(mSearchResultsActivity, R.string.location_autosuggestion_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only by closing an open panel; otherwise returns false so the
        // caller handles it.
        if (isSearchPanelOpen()) {
            //Close search panel
            slideDownSearchPanel();
            return true;
        }
        return false;
    }

    /**
     * A null list gives a count of 0, so the adapter observer hides the autocomplete card and the
     * progress bar.
     */
    public void onEmptyLocationsSuggested() {
        mLocationSuggestionAdapter.setSuggestions(null);
    }

    /**
     * Posts to the UI thread because the progress bar is a view.
     */
    public void onSearchLoading() {
        mSearchResultsActivity.getActivity().runOnUiThread(
                () -> showProgressBar()
        );
    }

    @Override
    public void onSearchPanelViewStateChanged(SearchPanelViewModel.ViewState viewState) {
        if (viewState instanceof SearchPanelViewModel.ViewState.LocationsSuggestedListLoaded) {
            final List<LocationSuggestion> suggestions = ((SearchPanelViewModel.ViewState.LocationsSuggestedListLoaded) viewState).getLocationsSuggestions();
            onShowLocationsSuggested(suggestions);
        } else if (viewState instanceof SearchPanelViewModel.ViewState.EmptyLocationsSuggested) {
            onEmptyLocationsSuggested();
        }
    }

    /**
     * Groups the suggestions, hands them to the adapter (whose observer shows the card), scrolls
     * to the top, then rebinds clicks to the same grouped list so row ids line up with its
     * entries.
     */
    public void onShowLocationsSuggested(List<LocationSuggestion> suggestions) {
        List<LocationSuggestion> locationSuggestionList = groupLocationSuggestions(suggestions);
        mLocationSuggestionAdapter.setSuggestions(locationSuggestionList);
        mLocationList.smoothScrollToPosition(0);
        processLocationSuggestions(locationSuggestionList);
    }

    /**
     * Shows a modal alert whose title ends with the text that found nothing.
     */
    public void onShowNoSearchResultsMessage(String searchText) {
        String dialogErrorMsgTitle = mSearchResultsActivity.getResources().getString(
                R.string.sorry_we_couldnt_find)
                + " : " + searchText;

        String dialogErrorMsg = mSearchResultsActivity.getResources().getString(
                R.string.no_results_search_message);
        Dialogs.showModalAlert(mSearchResultsActivity,
                dialogErrorMsgTitle, dialogErrorMsg, null);
    }

    @Override
    public boolean onSubmenuBackPressed() {
        return closeMenuFragment();
    }

    /**
     * The location flag is true when the selected suggestion has text, or when typed text is
     * pending: the && binds tighter than ||. Without either, the search falls back to form
     * criteria instead of flagging a search.
     */
    @Override
    public void performLocationSearch() {
        mTriggerLocationSearch = (mSelectedLocationSuggestion != null &&
                !Strings.isEmpty(mSelectedLocationSuggestion.getSuggestedText()) ||
                !Strings.isEmpty(mSearchLocation));

        mTriggerNearbySearch = false;
        if (!mTriggerLocationSearch) {
            // When the latest recent criteria are missing or not form criteria, nearby-homes
            // criteria are created and set on the activity. Otherwise the recent criteria are used
            // only when the activity's own criteria are not form criteria.
            AbstractSearchCriteria searchCriteria = mRecentSearchManager.getLatestSearchCriteria();
            if (searchCriteria == null || !(searchCriteria instanceof FormSearchCriteria)) {
                searchCriteria = AbstractSearchCriteria.forNearbyHomesMapView();
                mSearchResultsActivity.setSearchCriteria(searchCriteria);
            }

            TabType tabPosition = getSearchTabPosition();
            TabType tabToSelect = getSelectedTabPosition();

            // Switches the type before searching when the selected tab differs from the criteria's
            // tab.
            if ((tabToSelect != tabPosition)) {
                switchSearchType();
            }

            AbstractSearchCriteria currentSearchCriteria = mSearchResultsActivity.getSearchCriteria();
            performSearchByFormCriteria((FormSearchCriteria) (currentSearchCriteria instanceof FormSearchCriteria
                    ? currentSearchCriteria : searchCriteria));
        } else {
            slideDownSearchPanel();
        }
    }

    @Override
    public void performMlsIdSearch(String query) {
        // When the query contains "#", the first character is dropped. Example: "#12345" becomes
        // "12345".
        mMlsId = query;
        if (query.contains("#")) {
            mMlsId = query.substring(1);
        }

        mTriggerMlsIdSearch = true;
        slideDownSearchPanel();
    }

    @Override
    public void setClearText(boolean clearText) {
        this.mClearText = clearText;
    }


    /**
     * Selects the off-market address suggestion whose text matches the given search text.
     *
     * @param searchText text used to find the autosuggested dropdown
     */
    @Override
    public void setLocationSuggestionForOffMarketSearch(String searchText) {
        if (locationSuggestionList != null && !locationSuggestionList.isEmpty()) {
            for (LocationSuggestion suggestion : locationSuggestionList) {
                if ((suggestion.getLine() != null && suggestion.getLine().toLowerCase().contains(searchText.toLowerCase())) ||
                        (suggestion.getFull_address() != null && suggestion.getFull_address().toString().toLowerCase().contains(searchText.toLowerCase()))) {
                    if (suggestion.getAreaType().equals(LocationSuggestionResponse.AreaType.address.name()) && suggestion.isOffMarket()) {
                        mSelectedLocationSuggestion = suggestion;
                        return;
                    }
                }
            }
        }

    }

    @Override
    public ISrpSearchPanel setSearchPanelAnimatorVisibilityGone() {
        if (mSearchPanelAnimator != null) {
            mSearchPanelAnimator.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void showAutocompleteCard(String searchText) {
        initViews();
        String currentSearch = mSearchResultsActivity.getSearchCriteria() != null ? mSearchResultsActivity.getSearchCriteria().getSearchableDescription() : "";
        if (searchText.equalsIgnoreCase(currentSearch) || Strings.isEmpty(searchText)) {
            mSearchPanelAnimator.setDisplayedChild(SRP_MAP_SEARCH_PANEL_SEARCHES_CARDS);
            mLocationSuggestionAdapter.setSuggestions(null);
            mSearchLocation = null;
            mProgressBar.setVisibility(View.GONE);
            mAutocompleteLocationCard.setVisibility(View.GONE);
        } else {
            mSearchPanelAnimator.setDisplayedChild(SRP_MAP_SEARCH_PANEL_AUTOCOMPLETE_LOCATION_CARD);
            mSearchLocation = searchText;
            mAutoCompleteViewModel.searchLocation(mSearchLocation);
        }
    }

    @Override
    public void slideUpDownSearchPanel() {
        // Same as passing false.
        slideUpDownSearchPanel(false);
    }

    private void switchSearchType(PropertyStatus propertyStatus) {
        mSearchResultsActivity.switchSearchType(propertyStatus);
    }

    @Override
    public void slideUpDownSearchPanel(boolean isShareSearch) {
        if (isSearchPanelOpen()) {
            slideDownSearchPanel();
        } else {
            slideUpSearchPanel(isShareSearch);
        }
    }

    /**
     * Slot i of mRecentSearchesCriteria supplies row i's title and subtitle. Unfilled titles stay
     * null, so their rows are hidden.
     */
    private void updateRecentSearches(List<? extends ISearch> recentSearches) {
        String[] recentSearchTitles = new String[numberOfCards];
        String[] recentSearchSubtitles = new String[numberOfCards];

        for (int i = 0; i < recentSearches.size() && i < numberOfCards; i++) {
            mRecentSearchesCriteria[i] = mRecentSearchManager.getSearchCriteria(recentSearches.get(i));
            recentSearchTitles[i] = mRecentSearchesCriteria[i].getFormattedDescription();
            recentSearchSubtitles[i] = mRecentSearchesCriteria[i].getFormattedCriteria();
        }

        mRecentSearchCard.setTitles(recentSearchTitles, recentSearchSubtitles);
    }

    /**
     * The declaration order (BUY, RENT, SOLD) must match both the tab order in the layout and
     * getPropertyStatus's array. Each constant's tracking string is sent when its tab is selected.
     */
    private enum TabType {
        BUY("for_sale"),
        RENT("for_rent"),
        SOLD("just_sold"),
        ;
        String mTrackingAction;

        TabType(String action) {
            this.mTrackingAction = action;
        }

        String getTrackingAction() {
            return this.mTrackingAction;
        }
    }

    /**
     * A null suggestion list counts as empty. Ids equal positions, which onLocationItemClick
     * relies on.
     */
    static class AutoCompletionSuggestionAdapter extends BaseAdapter {
        private final LayoutInflater mLayoutInflater;
        private List<LocationSuggestion> mSuggestions;

        AutoCompletionSuggestionAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mSuggestions == null ? 0 : mSuggestions.size();
        }

        @Override
        public Object getItem(int i) {
            return mSuggestions == null ? null : mSuggestions.get(i);
        }

        @Override
        public long getItemId(int i) {
            // no ids used in this case
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused as is. Both branches set every visibility because the
            // recycled row may have shown the other kind of item.
            if (view == null) {
                // create the view if not recycled
                view = mLayoutInflater.inflate(
                        R.layout.autocomplete_location_list_item_uplift, viewGroup, false);
            }

            LocationSuggestion item = (LocationSuggestion) getItem(i);
            // Label rows show the area type heading and are disabled; location rows show the
            // suggested text and are enabled.
            if (item.isLabel()) {
                ((TextView) view.findViewById(R.id.label)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.label)).setText(item.getSuggestionsLabel());
                ((TextView) view.findViewById(R.id.location)).setVisibility(View.GONE);
                view.setEnabled(false);
            } else {
                ((TextView) view.findViewById(R.id.location)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.location)).setText(item.getSuggestedText());
                ((TextView) view.findViewById(R.id.label)).setVisibility(View.GONE);
                view.setEnabled(true);
            }
            return view;
        }

        /**
         * Each call notifies the observer set in initLocationSuggestions, which updates the card
         * and the progress bar.
         */
        void setSuggestions(List<LocationSuggestion> suggestions) {
            mSuggestions = suggestions;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one card container and five rows, each row with a title and a subtitle view, all found
     * under the root passed to initializeCards.
     */
    class SearchPanelCard {
        CardView card;
        View[] view = new View[numberOfCards];
        TextView[] title = new TextView[numberOfCards];
        TextView[] subtitle = new TextView[numberOfCards];

        /**
         * Binds one row slot, giving it the shared click listener and finding its title and
         * subtitle views inside it.
         */
        private void intializeCard(View rootView, int index, View.OnClickListener listener, int resId){
            view[index] = rootView.findViewById(resId);
            view[index].setOnClickListener(listener);
            title[index] = view[index].findViewById(R.id.title);
            subtitle[index] = view[index].findViewById(R.id.subtitle);
        }

        void initializeCards(View rootView,
                             int resId,
                             View.OnClickListener listener,
                             int resId1, int resId2, int resId3, int resId4, int resId5) {
            card = rootView.findViewById(resId);
            intializeCard(rootView,0,listener,resId1);
            intializeCard(rootView,1,listener,resId2);
            intializeCard(rootView,2,listener,resId3);
            intializeCard(rootView,3,listener,resId4);
            intializeCard(rootView,4,listener,resId5);
        }

        /**
         * A missing title view or an empty title hides the row. The subtitle is hidden separately
         * when empty. The subtitles array must be at least as long as titles up to five entries.
         * Example: titles ["A", null] shows row 0 and hides row 1.
         */
        public void setTitles(String[] titles, String[] subtitles) {
            for (int i = 0; i < titles.length && i < numberOfCards; i++) {
                if (title[i] == null) {
                    view[i].setVisibility(View.GONE);
                } else {
                    if (titles[i] == null || titles[i].isEmpty()) {
                        view[i].setVisibility(View.GONE);
                    } else {
                        view[i].setVisibility(View.VISIBLE);
                        title[i].setText(titles[i]);
                    }
                    if (subtitles[i] == null || subtitles[i].isEmpty()) {
                        subtitle[i].setVisibility(View.GONE);
                    } else {
                        subtitle[i].setText(subtitles[i]);
                        subtitle[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Does nothing before initializeCards has bound the card.
         */
        void setVisibility(int visibility) {
            if (card != null) {
                card.setVisibility(visibility);
            }
        }

        /**
         * Same as the two-argument version, but leaves the subtitles untouched.
         */
        public void setTitles(String[] titles) {
            for (int i = 0; i < titles.length && i < numberOfCards; i++) {
                if (title[i] == null) {
                    view[i].setVisibility(View.GONE);
                } else {
                    if (titles[i] == null || titles[i].isEmpty()) {
                        view[i].setVisibility(View.GONE);
                    } else {
                        view[i].setVisibility(View.VISIBLE);
                        title[i].setText(titles[i]);
                    }
                }
            }
        }
    }

}
