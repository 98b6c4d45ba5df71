/*
 * Keeps the user's recent searches in the search database, reached through
 * SearchRoomDataSource.f(), and reads them back. A FormSearchCriteria is stored as a normal recent
 * search under the label from InternalLabel.h(), as a commute search, or as the viewport search.
 * Reads merge recent and commute searches and order them by last-run date. getLatest and
 * getRecentSearchesForUpdates delete or filter entries whose search method cannot be resolved or
 * that hold no location fields. Several writes end by posting a RecentSearchCountChangedMessage on
 * the default EventBus so listeners can refresh counts.
 */
package com.belvelix.realtor.search.manager;

import android.text.TextUtils;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.database.ISearchDatabase;
import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.database.room.table.EmbeddedSearchRoomModel;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecentSearchManager extends AbstractSearchManager {
    /**
     * Maximum number of normal recent searches kept; each normal save passes it to
     * limitRecentSearches for the current member.
     */
    private static final int RECENT_SEARCH_LIMIT = 25;
    /**
     * Cap on the list returned by getRecentSearchesForUpdates, applied only after filtering and
     * sorting.
     */
    public static final int MAX_RECENT_SEARCH_UPDATES = 3;
    /**
     * First count passed to the label query in getRecentSearchesForUpdates, together with
     * MAX_SAVED_SEARCH_UPDATES; its rows are filtered afterwards and then cut to
     * MAX_RECENT_SEARCH_UPDATES.
     */
    public static final int MAX_RECENT_SEARCH_UPDATES_BEFORE_FILTERING = 10;
    public static final int MAX_SAVED_SEARCH_UPDATES = 10;
    /**
     * Position and save-item values sent with the analytics event in trackRecentSearchViewSearch.
     */
    private static final String RECENT_SEARCHES_POSITION = "search";
    private static final String RECENT_SEARCHES_SAVE_ITEM = "view_search";
    private final IRealtorBraze mRealtorBraze;

    /**
     * mUserStore is declared in the superclass; its member id scopes most of the queries and
     * writes in this class.
     */
    public RecentSearchManager(IUserStore userStore, IRealtorBraze realtorBraze) {
        this.mUserStore = userStore;
        this.mRealtorBraze = realtorBraze;
    }

    @Override
    public long getCount() {
        // Sums recent-type searches from the inherited getCount(SearchType) and commute searches,
        // which the data source counts separately.
        return getCount(ISearchDatabase.SearchType.RECENT) + SearchRoomDataSource.f().getCommuteSearchesCount();
    }

    public void clearAll(final String userId) {
        // Removes recent searches for the given user id, not mUserStore's member id, then posts
        // the count-change message.
        SearchRoomDataSource.f().removeAllRecentSearches(userId);
        EventBus.getDefault().post(new RecentSearchCountChangedMessage());
    }

    /**
     * Returns the most recently run search across normal recents and commute searches, or null
     * when neither exists. The commute search wins if the recent lookup is null, or if the commute
     * search has a non-null last-run date later than the recent one's. A winner whose method
     * cannot be resolved is deleted and the lookup repeats. The loop ends when the winner
     * resolves, is null, or its removal returns false.
     */
    public ISearch getLatest() {
        SearchRoomDataSource searchRoomDataSource = SearchRoomDataSource.f();
        String memberId = mUserStore.getMemberId();
        boolean shouldPostEvent = false;
        ISearch recentLastRun;
        while (true) {
            recentLastRun = searchRoomDataSource.getLastRunSearch(memberId, InternalLabel.h());
            ISearch commuteLastRun = searchRoomDataSource.getLastRunCommuteSearch(memberId);
            if (recentLastRun == null || (commuteLastRun != null && commuteLastRun.getLastRunDate() != null && commuteLastRun.getLastRunDate().after(recentLastRun.getLastRunDate()))) {
                recentLastRun = commuteLastRun;
            }
            // A search whose method can't be resolved is removed and the lookup is repeated
            if (recentLastRun != null && getSearchMethod(recentLastRun) == null
                    && SearchRoomDataSource.f().removeRecentSearch(InternalLabel.h(), recentLastRun)) {
                shouldPostEvent = true;
                // Re-query because the deleted row was the newest; the next pass finds the one
                // that is now newest.
                continue;
            }
            // One event after the loop, no matter how many searches were deleted.
            if (shouldPostEvent) {
                EventBus.getDefault().post(new RecentSearchCountChangedMessage());
            }
            return recentLastRun;
        }
    }

    /**
     * Passes getLatest's result, which may be null, straight to getSearchCriteria.
     */
    public FormSearchCriteria getLatestSearchCriteria() {
        return getSearchCriteria(getLatest());
    }

    /**
     * Merges recent and commute searches into one list, newest last-run date first, with
     * null-dated entries after all dated ones. Collections.sort is stable, so null-dated entries
     * keep their relative order. Example: dates t2 > t1 plus one null sort as t2, t1, null.
     */
    public List<? extends ISearch> getRecentSearches() {
        List<? extends ISearch> searches = SearchRoomDataSource.f().getRecentSearches();
        // Copied into a List<ISearch> because a list typed with the wildcard cannot have commute
        // entries added to it.
        List<ISearch> searchList = new ArrayList<>(searches);
        searchList.addAll(SearchRoomDataSource.f().getCommuteSearches());
        Collections.sort(searchList, (s1, s2) -> {
            if (s1.getLastRunDate() == null || s2.getLastRunDate() == null) {
                if (s1.getLastRunDate() != null) {
                    return -1;
                } else if (s2.getLastRunDate() != null) {
                    return 1;
                }
                return 0;
            }
            return s2.getLastRunDate().compareTo(s1.getLastRunDate());
        });
        return searchList;
    }

    public List<? extends ISearch> getRecentSearchesForUpdates() {
        long[] includeLabels = {InternalLabel.h().c()}; //recents
        // Searches carrying the label from InternalLabel.i() are left out even if they also carry
        // the included label.
        long[] excludeLabels = {InternalLabel.i().c()};
        List<EmbeddedSearchRoomModel> recents = SearchRoomDataSource.f().getSearchesWithLabelsAndExcludeLabels(mUserStore.getMemberId(), includeLabels, excludeLabels, MAX_RECENT_SEARCH_UPDATES_BEFORE_FILTERING, MAX_SAVED_SEARCH_UPDATES);
        List<ISearch> recentSearches = new ArrayList<>();
        for (EmbeddedSearchRoomModel recentModel : recents) {
            SearchRoomModel search = recentModel.b();
            // getSearchMethod returns null for searches it cannot resolve, and null is not
            // ADDRESS. Such searches pass this first test and are kept or dropped only by
            // isValidRecentSearch.
            if (getSearchMethod(search) != SearchMethod.ADDRESS && isValidRecentSearch(search)) {
                recentSearches.add(search);
            }
        }
        ISearch viewport = SearchRoomDataSource.f().getViewportSearch();
        if (viewport != null && isValidRecentSearch(viewport)) {
            // The viewport search joins before sorting, so it competes for the capped slots by its
            // last-run date.
            recentSearches.add(viewport);
        }
        sortSearchesForUpdates(recentSearches);
        if (recentSearches.size() > MAX_RECENT_SEARCH_UPDATES) {
            // subList returns a view of the sorted list. Example: five candidates leave the three
            // with the latest dates.
            recentSearches = recentSearches.subList(0, MAX_RECENT_SEARCH_UPDATES);
        }
        return recentSearches;
    }

    /**
     * Returns null when no viewport search is stored. Otherwise the criteria are rebuilt, and the
     * location method is forced to VIEWPORT whatever getSearchCriteria derived from the stored
     * fields.
     */
    public FormSearchCriteria getViewportSearchCriteria() {
        ISearch viewportSearch = SearchRoomDataSource.f().getViewportSearch();
        if (viewportSearch == null) {
            return null;
        }
        FormSearchCriteria searchCriteria = getSearchCriteria(viewportSearch);
        LocationSearchCriteria locationSearchCriteria = searchCriteria.getLocationCriteria();
        locationSearchCriteria.setSearchMethod(SearchMethod.VIEWPORT);
        return searchCriteria;
    }

    public void incrementRecentViewedCount(AbstractSearchCriteria criteria) {
        // The cast requires a FormSearchCriteria; any other AbstractSearchCriteria subtype throws
        // ClassCastException.
        SavedSearch savedSearch = getSavedSearch((FormSearchCriteria) criteria);
        SearchRoomDataSource.f().incrementListingsViewed(savedSearch);
    }

    @Override
    public void save(ISearch search) {
        // Converts the stored search to criteria so that the filtering and branching in
        // save(FormSearchCriteria) apply to it.
        save(getSearchCriteria(search));
    }

    @Override
    public void unsave(ISearch search) {
        unsave(getSearchCriteria(search));
    }

    public void unsaveAllForTest() {
        SearchRoomDataSource.f().removeAllSearchesForTest(mUserStore.getMemberId(), InternalLabel.h());
    }

    /**
     * Saves nothing when the description equals the unknown-address string resource, the formatted
     * description is empty, or it is exactly "Area in". Otherwise the stored viewport search is
     * removed first, then the search method chooses commute, viewport or normal storage. A new
     * viewport save therefore replaces the previous one.
     */
    public void save(FormSearchCriteria formSearchCriteria) {
        if (!MainApplication.getInstance().getResources().getString(R.string.criteria_unknown_address).equals(formSearchCriteria.getDescription())) {
            if (!Strings.isEmpty(formSearchCriteria.getFormattedDescription())) {
                if (!(formSearchCriteria.getFormattedDescription().equals("Area in"))) {
                    // Runs before every accepted save, so saving a normal or commute search also
                    // clears the viewport entry.
                    SearchRoomDataSource.f().removeViewportSearch();
                    if (formSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE) {
                        saveCommuteRecentSearch(formSearchCriteria);
                    } else if (formSearchCriteria.getSearchMethod() == SearchMethod.VIEWPORT) {
                        saveViewportRecentSearch(formSearchCriteria);
                    } else {
                        saveAsNormalRecentSearch(formSearchCriteria);
                    }
                }
            }
        }
    }

    /**
     * Steps run in this order: incrementSearch, then saveSearch under the label from
     * InternalLabel.h(), then limitRecentSearches trims to RECENT_SEARCH_LIMIT. Only after that
     * does getLatestSearchCriteria read back the newest search for mRealtorBraze.
     */
    private void saveAsNormalRecentSearch(FormSearchCriteria formSearchCriteria) {
        SavedSearch savedSearch = getSavedSearch(formSearchCriteria);
        savedSearch.search_title = formSearchCriteria.getFormattedDescription();
        String currentUserId = mUserStore.getMemberId();
        ISearchDatabase searchDatabase = SearchRoomDataSource.f();
        searchDatabase.incrementSearch(currentUserId, savedSearch);
        ISearch search = searchDatabase.saveSearch(currentUserId, InternalLabel.h(), savedSearch);
        searchDatabase.limitRecentSearches(RECENT_SEARCH_LIMIT, currentUserId);
        // Applies the stored row returned by saveSearch back onto the caller's criteria.
        formSearchCriteria.applySavedSearch(search);
        EventBus.getDefault().post(new RecentSearchCountChangedMessage());
        // getLatest also considers commute searches, so a commute search with a later run date is
        // the one whose address is reported.
        AbstractSearchCriteria latestSearchCriteria = getLatestSearchCriteria();
        if (latestSearchCriteria != null && Strings.isNonEmpty(latestSearchCriteria.getSearchFormattedAddress())) {
            mRealtorBraze.setRecentSearchCustomAttributes(latestSearchCriteria.getSearchFormattedAddress());
        }
    }

    /**
     * Stores the commute place, travel time and traffic flag with the search; unlike the normal
     * path, no count-change event is posted here.
     */
    private void saveCommuteRecentSearch(FormSearchCriteria formSearchCriteria) {
        SavedSearch savedSearch = getSavedSearch(formSearchCriteria);
        savedSearch.search_title = formSearchCriteria.getFormattedDescription();
        String currentUserId = mUserStore.getMemberId();
        LocationSearchCriteria locationSearchCriteria = formSearchCriteria.getLocationCriteria();
        SearchRoomDataSource.f().saveCommuteSearch(currentUserId, locationSearchCriteria.getCommutePlace(), locationSearchCriteria.getCommuteTravelTime(), locationSearchCriteria.isCommuteWithTraffic(), savedSearch);
    }

    private void saveViewportRecentSearch(FormSearchCriteria formSearchCriteria) {
        SavedSearch savedSearch = getSavedSearch(formSearchCriteria);
        savedSearch.search_title = formSearchCriteria.getFormattedDescription();
        String currentUserId = mUserStore.getMemberId();
        SearchRoomDataSource.f().saveViewportSearch(currentUserId, savedSearch);
        // The saved row is looked up again. Only if it is found are the criteria updated and a
        // plain SearchChangedMessage posted, not the count message.
        SearchRoomModel searchRoomModel = SearchRoomDataSource.f().getExistingSearch(savedSearch);
        if (searchRoomModel != null) {
            formSearchCriteria.applySavedSearch(searchRoomModel);
            EventBus.getDefault().post(new AbstractSearchManager.SearchChangedMessage());
        }
    }

    /**
     * Commute criteria that have a commute place are removed by place, travel time and traffic
     * flag. All other criteria, including commute criteria without a place, are removed under the
     * label from InternalLabel.h(). The event is posted only when the removal reports success.
     */
    public void unsave(FormSearchCriteria formSearchCriteria) {
        boolean success;
        String userId = mUserStore.getMemberId();
        SavedSearch search = getSavedSearch(formSearchCriteria);
        LocationSearchCriteria locationSearchCriteria = formSearchCriteria.getLocationCriteria();
        if (locationSearchCriteria != null && locationSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE && locationSearchCriteria.getCommutePlace() != null) {
            success = SearchRoomDataSource.f().removeCommuteSearch(userId, search, locationSearchCriteria.getCommutePlace(), locationSearchCriteria.getCommuteTravelTime(), locationSearchCriteria.isCommuteWithTraffic());
        } else {
            success = SearchRoomDataSource.f().removeRecentSearch(InternalLabel.h(), search);
        }
        if (success) {
            EventBus.getDefault().post(new RecentSearchCountChangedMessage());
        }
    }

    /**
     * Parses the stored search points into LatLong values and resolves the method from them. An
     * IllegalArgumentException from the resolver is swallowed and gives null, which callers treat
     * as an unusable search.
     */
    private SearchMethod getSearchMethod(ISearch searchRoomModel) {
        LatLong[] latLongs = LatLongUtils.fromSavedResource(searchRoomModel.getSearchPoints());
        SearchMethod searchMethod = null;
        try {
            searchMethod = LocationSearchCriteria.getSearchMethodFromResource(searchRoomModel, latLongs);
        } catch (IllegalArgumentException ignore) {
        }
        return searchMethod;
    }

    private void sortSearchesForUpdates(List<ISearch> recentSearches) {
        // Same ordering as getRecentSearches: newest last-run date first, null dates last.
        Collections.sort(recentSearches, (s1, s2) -> {
            if (s1.getLastRunDate() == null || s2.getLastRunDate() == null) {
                if (s1.getLastRunDate() != null) {
                    return -1;
                } else if (s2.getLastRunDate() != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
            return s2.getLastRunDate().compareTo(s1.getLastRunDate());
        });
    }

    /**
     * A search is valid if any one location field, the search points or the MLS id is non-empty;
     * TextUtils.isEmpty treats null and "" alike. Example: only a zip code set passes; all fields
     * null fails.
     */
    private boolean isValidRecentSearch(ISearch searchRoomModel) {
        return (!TextUtils.isEmpty(searchRoomModel.getAddress())
                || !TextUtils.isEmpty(searchRoomModel.getStreet())
                || !TextUtils.isEmpty(searchRoomModel.getCity())
                || !TextUtils.isEmpty(searchRoomModel.getCounty())
                || !TextUtils.isEmpty(searchRoomModel.getZipCode())
                || !TextUtils.isEmpty(searchRoomModel.getStateCode())
                || !TextUtils.isEmpty(searchRoomModel.getState())
                || !TextUtils.isEmpty(searchRoomModel.getNeighborhood())
                || !TextUtils.isEmpty(searchRoomModel.getSchoolId())
                || !TextUtils.isEmpty(searchRoomModel.getSchoolDistrictId())
                || !TextUtils.isEmpty(searchRoomModel.getSearchPoints()))
                || !TextUtils.isEmpty(searchRoomModel.getMlsId());
    }

    /**
     * EventBus delivers events to subscribers of supertypes by default, so subscribers to
     * SearchChangedMessage can also receive this.
     */
    public static class RecentSearchCountChangedMessage extends SearchChangedMessage {
    }

    /**
     * Static, so it needs no manager instance; sends the recent-searches click action with the
     * position and save-item constants.
     */
    public static void trackRecentSearchViewSearch() {
        new AnalyticEventBuilder()
                .setAction(Action.RECENT_SEARCHES_CLICK)
                .setPosition(RECENT_SEARCHES_POSITION)
                .setSaveItem(RECENT_SEARCHES_SAVE_ITEM)
                .send();
    }
}
