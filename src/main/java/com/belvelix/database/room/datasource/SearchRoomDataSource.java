/*
 * Stores, finds and deletes property searches in a Room database through three DAOs: one for
 * general searches, one for viewport searches and one for commute searches. A separate label-entry
 * data source tags search rows with labels such as recent and saved. A stored search is found by
 * passing an ISearch's criteria to a DAO match query, and the match methods differ in which fields
 * they pass. Callers normally use getInstance, which builds the DAOs from the static context, so
 * setContext must run before the first getInstance call. Multi-step writes run inside
 * searchDao.runInTransaction, so a search row and its label entry are written in the same call.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;
import android.util.LongSparseArray;

import com.belvelix.database.ISearchDatabase;
import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.constants.Label;
import com.belvelix.database.room.converter.DatabaseModelsConverter;
import com.belvelix.database.room.dao.CommuteSearchDao;
import com.belvelix.database.room.dao.SearchDao;
import com.belvelix.database.room.dao.ViewportSearchDao;
import com.belvelix.database.room.database.AppDatabase;
import com.belvelix.database.room.table.CommuteSearchRoomModel;
import com.belvelix.database.room.table.EmbeddedSearchRoomModel;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.database.room.table.ViewportSearchRoomModel;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;
import com.belvelix.realtor_core.javalib.utils.Proc;
import com.belvelix.realtor_core.utils.ArrayHelpers;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Parsers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ISearchDatabase by delegating each call to a DAO. Where a search must be tagged, it
 * also writes a label entry keyed by the row's rowId.
 */
public class SearchRoomDataSource implements ISearchDatabase {
    /**
     * Volatile so that, under the double-checked locking in getInstance, a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile SearchRoomDataSource instance;
    private final SearchDao searchDao;
    private final ViewportSearchDao viewportSearchDao;
    private final CommuteSearchDao commuteSearchDao;
    /**
     * Static and read only by getInstance while no instance exists, so it must be set before the
     * first getInstance call. Changing it afterwards does not rebuild the DAOs of the existing
     * instance.
     */
    private static Context context;
    /**
     * Holds the links between labels and search row ids. Label writes go here, not to searchDao,
     * and they are keyed by the search's row id rather than its string id.
     */
    private final SearchLabelEntriesDataSource labelEntriesDataSource;

    /**
     * Lets a caller supply the DAOs and label source directly instead of going through getInstance
     * and the static context.
     */
    public SearchRoomDataSource(SearchDao searchDao, ViewportSearchDao viewportSearchDao,
                                SearchLabelEntriesDataSource labelEntriesDataSource,
                                CommuteSearchDao commuteSearchDao) {
        this.searchDao = searchDao;
        this.viewportSearchDao = viewportSearchDao;
        this.labelEntriesDataSource = labelEntriesDataSource;
        this.commuteSearchDao = commuteSearchDao;
    }

    /**
     * The unlocked null check avoids taking the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building an instance.
     */
    public static SearchRoomDataSource getInstance() {
        if (instance == null) {
            // double-check idiom
            synchronized (SearchRoomDataSource.class) {
                if (instance == null) {
                    // Uses whatever context setContext stored at this moment. The label-entry
                    // source is built from the same static context.
                    AppDatabase appDatabase = AppDatabase.getInstance(context);
                    instance = new SearchRoomDataSource(
                            appDatabase.getSearchDao(),
                            appDatabase.getViewportSearchDao(),
                            SearchLabelEntriesDataSource.getInstance(context),
                            appDatabase.getCommuteSearchDao()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Only affects a later getInstance call that still finds no instance.
     */
    public static void setContext(Context context) {
        SearchRoomDataSource.context = context;
    }

    /**
     * Each search is matched with the recent-search rules, so the match ignores member id.
     * Searches with no stored match are skipped, and all the matches are deleted in one
     * deleteSearches call. An empty input list still calls deleteSearches, with an empty list.
     */
    public void removeSearches(List<? extends ISearch> searches) {
        List<SearchRoomModel> recentSearchModels = new ArrayList<>();
        for (ISearch recentSearch : searches) {
            SearchRoomModel recentSearchModel = getExistingRecentSearch(recentSearch);
            if (recentSearchModel != null) {
                recentSearchModels.add(recentSearchModel);
            }
        }

        searchDao.deleteSearches(recentSearchModels);
    }

    /**
     * Matches on location, price, size, feature, school, HOA, contact and move-in criteria but
     * never on member id, so it can return a row stored for any member. The argument after the
     * features value is always null, whatever the search holds.
     */
    @Override
    public SearchRoomModel getExistingRecentSearch(ISearch search) {
        return searchDao.getExistingRecentSearchMatch(
                search.getMapiResourceType(),
                search.getShape(),
                search.getSketchPoints(),
                search.getLatSpan(),
                search.getLonSpan(),
                search.getCenter(),
                search.getAddress(),
                search.getStreet(),
                search.getCity(),
                search.getState(),
                search.getCounty(),
                search.getStateCode(),
                search.getZipCode(),
                search.getRadius(),
                search.getNeighborhood(),
                search.getSearchPoints(),
                search.getPriceMin(),
                search.getPriceMax(),
                search.getBedsMin(),
                search.getBedsMax(),
                search.getBathsMin(),
                search.getBathsMax(),
                search.getSqftMin(),
                search.getSqftMax(),
                search.getLotSqftMin(),
                search.getLotSqftMax(),
                search.getAgeMin(),
                search.getAgeMax(),
                search.getDaysOnMarket(),
                search.getMlsId(),
                search.getFeatures(),
                null,
                search.getPropType(),
                search.getPropSubType(),
                search.getPropStatus(),
                search.isReduced(),
                search.isNewConstruction(),
                search.isPromotionPresent(),
                search.isNewPlan(),
                search.isRecentlySold(),
                search.isPending(),
                search.isContingent(),
                search.isForeclosure(),
                search.hideForeclosure(),
                search.isSeniorCommunity(),
                search.hideSeniorCommunity(),
                search.hasMatterport(),
                search.hasVirtualTours(),
                search.hasTour(),
                search.isRecentlyRemovedFromMls(),
                search.areDogsAllowed(),
                search.areCatsAllowed(),
                search.getNoPetsAllowed(),
                search.getNoPetPolicy(),
                search.getOpenHouseDateMin(),
                search.getOpenHouseDateMax(),
                search.getSchoolId(),
                search.isSmartSearch(),
                search.getNoHoaFee(),
                search.getHoaMaxFee(),
                search.getHoaFeeOptional(),
                search.getSchoolDistrictId(),
                search.getMprId(),
                search.getSchoolName(),
                search.getSchoolDistrictName(),
                search.getRole(),
                search.getFirstName(),
                search.getLastName(),
                search.getEmail(),
                search.getMoveInDateMin(),
                search.getMoveInDateMax()
        );
    }

    /**
     * Like the recent-search match, but it adds member id as the first argument and stops at the
     * school district name. It does not pass role, name, email or move-in dates.
     */
    @Override
    public SearchRoomModel findCobuyerSavedSearchMatch(ISearch search) {
        return searchDao.findCobuyerSavedSearchMatch(
                search.getMemberId(),
                search.getMapiResourceType(),
                search.getShape(),
                search.getSketchPoints(),
                search.getLatSpan(),
                search.getLonSpan(),
                search.getCenter(),
                search.getAddress(),
                search.getStreet(),
                search.getCity(),
                search.getState(),
                search.getCounty(),
                search.getStateCode(),
                search.getZipCode(),
                search.getRadius(),
                search.getNeighborhood(),
                search.getSearchPoints(),
                search.getPriceMin(),
                search.getPriceMax(),
                search.getBedsMin(),
                search.getBedsMax(),
                search.getBathsMin(),
                search.getBathsMax(),
                search.getSqftMin(),
                search.getSqftMax(),
                search.getLotSqftMin(),
                search.getLotSqftMax(),
                search.getAgeMin(),
                search.getAgeMax(),
                search.getDaysOnMarket(),
                search.getMlsId(),
                search.getFeatures(),
                null,
                search.getPropType(),
                search.getPropSubType(),
                search.getPropStatus(),
                search.isReduced(),
                search.isNewConstruction(),
                search.isPromotionPresent(),
                search.isNewPlan(),
                search.isRecentlySold(),
                search.isPending(),
                search.isContingent(),
                search.isForeclosure(),
                search.hideForeclosure(),
                search.isSeniorCommunity(),
                search.hideSeniorCommunity(),
                search.hasMatterport(),
                search.hasVirtualTours(),
                search.hasTour(),
                search.isRecentlyRemovedFromMls(),
                search.areDogsAllowed(),
                search.areCatsAllowed(),
                search.getNoPetsAllowed(),
                search.getNoPetPolicy(),
                search.getOpenHouseDateMin(),
                search.getOpenHouseDateMax(),
                search.getSchoolId(),
                search.isSmartSearch(),
                search.getNoHoaFee(),
                search.getHoaMaxFee(),
                search.getHoaFeeOptional(),
                search.getSchoolDistrictId(),
                search.getMprId(),
                search.getSchoolName(),
                search.getSchoolDistrictName()
        );
    }

    /**
     * Direct lookup by string id with the same DAO call that getRecentAndCommuteSearchById uses.
     * No criteria matching is involved.
     */
    @Override
    public SearchRoomModel findSavedSearchByID(String searchID) {
        return searchDao.getSearchById(searchID);
    }

    /**
     * Leaves out the place fields (shape, sketch points, spans, center, address parts, radius,
     * neighborhood) and the fixed null slot. It keeps member id and the search points, so two
     * searches over the same points with the same filters match.
     */
    @Override
    public SearchRoomModel findSavedViewportOrDrawnSearch(ISearch search) {
        return searchDao.findSavedViewportOrDrawnSearch(
                search.getMemberId(),
                search.getMapiResourceType(),
                search.getSearchPoints(),
                search.getPriceMin(),
                search.getPriceMax(),
                search.getBedsMin(),
                search.getBedsMax(),
                search.getBathsMin(),
                search.getBathsMax(),
                search.getSqftMin(),
                search.getSqftMax(),
                search.getLotSqftMin(),
                search.getLotSqftMax(),
                search.getAgeMin(),
                search.getAgeMax(),
                search.getDaysOnMarket(),
                search.getMlsId(),
                search.getFeatures(),
                search.getPropType(),
                search.getPropSubType(),
                search.getPropStatus(),
                search.isReduced(),
                search.isNewConstruction(),
                search.isPromotionPresent(),
                search.isNewPlan(),
                search.isRecentlySold(),
                search.isPending(),
                search.isContingent(),
                search.isForeclosure(),
                search.hideForeclosure(),
                search.isSeniorCommunity(),
                search.hideSeniorCommunity(),
                search.hasMatterport(),
                search.hasVirtualTours(),
                search.hasTour(),
                search.isRecentlyRemovedFromMls(),
                search.areDogsAllowed(),
                search.areCatsAllowed(),
                search.getNoPetsAllowed(),
                search.getNoPetPolicy(),
                search.getOpenHouseDateMin(),
                search.getOpenHouseDateMax(),
                search.getSchoolId(),
                search.isSmartSearch(),
                search.getNoHoaFee(),
                search.getHoaMaxFee(),
                search.getHoaFeeOptional(),
                search.getSchoolDistrictId(),
                search.getMprId(),
                search.getSchoolName(),
                search.getSchoolDistrictName(),
                search.getRole(),
                search.getFirstName(),
                search.getLastName(),
                search.getEmail(),
                search.getMoveInDateMin(),
                search.getMoveInDateMax()
        );
    }

    /**
     * The widest match. On top of the recent-search fields it passes member id, geo type, the
     * county-uniqueness flag, slug ids, location and every commute field. incrementListingsViewed,
     * incrementSearch, saveSavedSearches, both saveSearch variants and getSearch(name, model) all
     * decide between insert and update with it.
     */
    @Override
    public SearchRoomModel getExistingSearch(ISearch search) {
        return searchDao.getExistingSavedSearch(search.getMemberId(),
                search.getMapiResourceType(),
                search.getShape(),
                search.getSketchPoints(),
                search.getLatSpan(),
                search.getLonSpan(),
                search.getCenter(),
                search.getAddress(),
                search.getStreet(),
                search.getCity(),
                search.getState(),
                search.getCounty(),
                search.getStateCode(),
                search.getZipCode(),
                search.getRadius(),
                search.getNeighborhood(),
                search.getSearchPoints(),
                search.getPriceMin(),
                search.getPriceMax(),
                search.getBedsMin(),
                search.getBedsMax(),
                search.getBathsMin(),
                search.getBathsMax(),
                search.getSqftMin(),
                search.getSqftMax(),
                search.getLotSqftMin(),
                search.getLotSqftMax(),
                search.getAgeMin(),
                search.getAgeMax(),
                search.getDaysOnMarket(),
                search.getMlsId(),
                search.getFeatures(),
                null,
                search.getPropType(),
                search.getPropSubType(),
                search.getPropStatus(),
                search.isReduced(),
                search.isNewConstruction(),
                search.isPromotionPresent(),
                search.isNewPlan(),
                search.isRecentlySold(),
                search.isPending(),
                search.isContingent(),
                search.isForeclosure(),
                search.hideForeclosure(),
                search.isSeniorCommunity(),
                search.hideSeniorCommunity(),
                search.hasMatterport(),
                search.hasVirtualTours(),
                search.hasTour(),
                search.isRecentlyRemovedFromMls(),
                search.areDogsAllowed(),
                search.areCatsAllowed(),
                search.getNoPetsAllowed(),
                search.getNoPetPolicy(),
                search.getOpenHouseDateMin(),
                search.getOpenHouseDateMax(),
                search.getSchoolId(),
                search.isSmartSearch(),
                search.getNoHoaFee(),
                search.getHoaMaxFee(),
                search.getHoaFeeOptional(),
                search.getSchoolDistrictId(),
                search.getMprId(),
                search.getSchoolName(),
                search.getSchoolDistrictName(),
                search.getRole(),
                search.getFirstName(),
                search.getLastName(),
                search.getEmail(),
                search.getMoveInDateMin(),
                search.getMoveInDateMax(),
                search.getGeoType(),
                search.countyNeededForUnique(),
                search.getSlugId(),
                search.getCitySlugId(),
                search.getLocation(),
                search.getCommuteAddress(),
                search.getCommuteLatLong(),
                search.getTransportationType(),
                search.getCommuteTravelTime(),
                search.isCommuteWithTraffic()
        );
    }

    /**
     * Counts through the DAO for the given member.
     */
    @Override
    public int getAllSearchesCount(String currentMemberId) {
        return searchDao.countSearches(currentMemberId);
    }

    /**
     * Hands back the DAO's Flow unchanged, so collectors see whatever that observed query emits.
     */
    @Override
    public Flow<List<CommuteSearchRoomModel>> getCommuteSearches() {
        return commuteSearchDao.observeCommuteSearches();
    }

    @Override
    public int getCommuteSearchesCount() {
        return commuteSearchDao.getCount();
    }

    /**
     * Label is turned into its numeric id. The DAO does the filtering and picks the most recently
     * created row.
     */
    @Override
    public ISearch getLastCreatedSearch(String currentMemberId, Label label) {
        return searchDao.getLastCreatedSearch(currentMemberId, label.getId());
    }

    /**
     * Unlike the other last-run lookups, this takes no label. The commute DAO selects by member id
     * alone.
     */
    @Override
    public ISearch getLastRunCommuteSearch(String currentMemberId) {
        return commuteSearchDao.getCommuteSearchByMemberId(currentMemberId);
    }

    /**
     * Same member and label-id inputs as getLastCreatedSearch, but through the DAO's label-type
     * lookup.
     */
    @Override
    public ISearch getLastRunSearch(String currentMemberId, Label label) {
        return searchDao.getSearchByLabelType(currentMemberId, label.getId());
    }

    /**
     * Packs the four label ids into one array in the order saved, updates, commute, commute
     * updates. The DAO then finds the newest update date across all of them in a single query.
     */
    @Override
    public Date getNewestUpdateDate(String currentMemberId, Label savedLabel, Label updatesLabel, Label commuteLabel,
                                    Label commuteUpdatesLabel) {
        return searchDao.getNewestUpdateDate(currentMemberId, new int[]{savedLabel.getId(), updatesLabel.getId(),
                commuteLabel.getId(), commuteUpdatesLabel.getId()});
    }

    /**
     * Both lookups run on the calling thread when this method is called, not when the Flow is
     * collected. The list holds zero, one or two rows, for example one row when the id exists only
     * among general searches. A CommuteSearchRoomModel can be added because it is a subtype of
     * SearchRoomModel.
     */
    @Override
    public Flow<List<SearchRoomModel>> getRecentAndCommuteSearchById(String id) {
        SearchRoomModel search = searchDao.getSearchById(id);
        CommuteSearchRoomModel commuteSearch = commuteSearchDao.getCommuteSearchById(id);

        ArrayList<SearchRoomModel> whichSearchFound = new ArrayList<>();

        if (search != null) {
            whichSearchFound.add(search);
        }

        if (commuteSearch != null) {
            whichSearchFound.add(commuteSearch);
        }

        // Implements Flow's single collect method as a lambda that emits the snapshot list once
        // and finishes. Unlike the DAO-backed flows, later database changes are not emitted.
        return (collector, continuation) -> collector.emit(whichSearchFound, continuation);
    }

    @Override
    public Flow<List<SearchRoomModel>> getRecentSearches() {
        // The observed query is filtered only by the recent label id. No member id is passed.
        return searchDao.observeSearchesByLabel(InternalLabel.recentLabel().getId());
    }

    /**
     * Returns a row only if it carries the saved label id. unsaveSearch(String) casts this result
     * to SearchRoomModel.
     */
    @Override
    public ISearch getSavedSearch(String searchId) {
        return searchDao.getSearchByIdAndLabel(searchId, InternalLabel.savedLabel().getId());
    }

    /**
     * Looks up by id alone through the DAO's getSavedSearch. Unlike getSavedSearch(String) above,
     * it passes no label id.
     */
    @Override
    public SearchRoomModel getSearch(String searchId) {
        return searchDao.getSavedSearch(searchId);
    }

    @Override
    public int getSearchCount(String source, Label label) {
        // A Label is turned into its numeric id before it reaches the DAO.
        int searchLabels = label.getId();
        return searchDao.countSearchesByLabel(source, searchLabels);
    }

    @Override
    public List<String> getSearchIds(String name, Label label) {
        // First asks the label-entry source for the int row ids tagged with this name and label,
        // then loads those rows and collects their string ids. Row ids with no matching search row
        // add nothing, and the order is whatever getSearchesByIds returns.
        int[] searchIds = labelEntriesDataSource.queryIds(name, label.getId());
        List<String> ids = new ArrayList<>();
        for (SearchRoomModel search : searchDao.getSearchesByIds(searchIds)) {
            ids.add(search.getId());
        }
        return ids;
    }

    /**
     * Delegates with the label's numeric id. The DAO's label-only query does the filtering.
     */
    @Override
    public List<SearchRoomModel> getSearches(String mainMemberId, Label label) {
        return searchDao.getSearchesByLabelOnly(mainMemberId, label.getId());
    }

    /**
     * Same inputs as getSearches(String, Label), but the DAO query orders the rows by date.
     */
    @Override
    public List<SearchRoomModel> getSearchesSortByLabelDate(String mainMemberId, Label label) {
        return searchDao.getSearchesSortByDate(mainMemberId, label.getId());
    }

    /**
     * The include and exclude id arrays and the two label ints are passed to the DAO unchanged.
     */
    @Override
    public List<EmbeddedSearchRoomModel> getSearchesWithLabelsAndExcludeLabels(String currentMemberId, long[] shouldBeIncludedLabels,
                                                                       long[] shouldBeExcludedLabels, int firstLabel, int secondLabel) {
        return searchDao.getSearchesWithLabelsAndExcludeLabels(
                currentMemberId,
                shouldBeIncludedLabels,
                shouldBeExcludedLabels,
                firstLabel,
                secondLabel
        );
    }

    /**
     * The member id and the id array go straight to the DAO.
     */
    @Override
    public List<EmbeddedSearchRoomModel> getUnviewedSearches(String mainMemberId, long[] idsToSearch) {
        return searchDao.getUnviewedSearches(mainMemberId, idsToSearch);
    }

    @Override
    public ISearch getViewportSearch() {
        // The viewport DAO is queried with no arguments.
        return viewportSearchDao.getViewportSearch();
    }

    /**
     * Finds the row with the widest match, bumps its viewed count in memory and writes the row
     * back. With no match it returns false and writes nothing. The lookup and the update are
     * separate DAO calls outside any transaction.
     */
    @Override
    public boolean incrementListingsViewed(ISearch searchModel) {
        SearchRoomModel recentSearchModel = getExistingSearch(searchModel);

        if (recentSearchModel != null) {
            recentSearchModel.incrementListingsViewed();
            searchDao.updateSearch(recentSearchModel);
            return true;
        }

        return false;
    }

    @Override
    public ISearch incrementSearch(String name, ISearch searchModel) {
        // The recent label id is read once, before the transaction, and the callback captures it.
        int recentLabelId = InternalLabel.recentLabel().getId();
        // Inside one transaction: insert or update the search row, then tag it as recent. The
        // returned object is the row model, with rowId set on the insert path.
        return searchDao.runInTransaction(new Proc<SearchRoomModel>() {
            @Override
            public SearchRoomModel call(Object... params) {

                SearchRoomModel searchRoomModel = getExistingSearch(searchModel);
                if (searchRoomModel == null) {
                    // A new row is built from the search with name passed as the converter's first
                    // argument. saveSavedSearches passes the member id in this same position.
                    searchRoomModel =
                            DatabaseModelsConverter.INSTANCE.toSearchRoomModel(name, searchModel);
                    // A new row starts with first and last run set to now and one viewed-count
                    // increment.
                    updateTimestamps(searchRoomModel);
                    // insertSearch returns the new row id as a long. Parsers.toInteger converts it
                    // for the int rowId field, which the label upsert below reads back through
                    // getRowIdAsLong.
                    searchRoomModel.rowId = Parsers.toInteger(searchDao.insertSearch(searchRoomModel));
                } else {
                    // Existing row: one more view and a fresh last-run time.
                    searchRoomModel.incrementListingsViewed();
                    searchRoomModel.lastRunDate = DateUtils.CreateDate.getNow();
                    // Backfills a missing first-run date from the new last-run time. The copy
                    // keeps the two fields from sharing one mutable Date.
                    if (searchRoomModel.firstRunDate == null) {
                        searchRoomModel.firstRunDate = new Date(searchRoomModel.lastRunDate.getTime());
                    }
                    searchDao.updateSearch(searchRoomModel);
                }

                // Runs after the insert so a new row already has its rowId. An existing row's
                // label entry is refreshed as well.
                labelEntriesDataSource.upsertEntryNow(recentLabelId, searchRoomModel.getRowIdAsLong());

                return searchRoomModel;
            }
        });
    }

    /**
     * Inside one transaction it writes label entries for this label and the row's id through
     * saveEntries, deletes the row only when the label is the saved label, and then always calls
     * deleteAllSearches.
     */
    public void removeSearchLabel(final SearchRoomModel searchRoomModel, final Label label) {
        searchDao.runInTransaction(new Proc<Void>() {
            @Override
            public Void call(Object... os) {

                labelEntriesDataSource.saveEntries(label, searchRoomModel.rowId);

                // remove the search if it's a saved search
                if (label == InternalLabel.savedLabel()) {
                    searchDao.deleteSearchModels(Arrays.asList(searchRoomModel));
                }

                searchDao.deleteAllSearches();

                return null;
            }
        });
    }

    @Override
    public void limitRecentSearches(int maxNumberRecentSearches, String memberId) {
        // Passes the cap, the member id and a one-element array holding the recent label id. The
        // DAO applies the cap to rows under that label.
        searchDao.deleteSearchesBeyond(maxNumberRecentSearches, memberId, new long[]{InternalLabel.recentLabel().getId()});
    }

    @Override
    public void removeAllCommuteSearches() {
        commuteSearchDao.deleteAllCommuteSearches();
    }

    @Override
    public void removeAllRecentSearches(String currentMemberId) {
        // Three steps in this order: deleteSearchById with the recent label id, deleteAllSearches,
        // then every commute search through removeAllCommuteSearches.
        searchDao.deleteSearchById(InternalLabel.recentLabel().getId());
        searchDao.deleteAllSearches();
        removeAllCommuteSearches();
    }

    @Override
    public void removeAllSavedSearches(String currentMemberId) {
        // Both updates are scoped to the member and the saved label id, and they run before
        // deleteAllSearches.
        searchDao.updateSearchListingsCount(currentMemberId, InternalLabel.savedLabel().getId());
        searchDao.updateSearchTimestamp(currentMemberId, InternalLabel.savedLabel().getId());
        searchDao.deleteAllSearches();
    }

    @Override
    public void removeAllSearchesForTest(String currentMemberId, Label label) {
        // Same shape as removeAllSavedSearches, but for any label, and it also clears all commute
        // searches at the end.
        searchDao.updateSearchLabelDate(currentMemberId, label.getId());
        searchDao.deleteAllSearches();
        removeAllCommuteSearches();
    }

    @Override
    public void removeAllUpdatesSavedSearches(String currentMemberId) {
        // Timestamp update for the member's rows under the updates label, then deleteAllSearches.
        searchDao.updateSearchTimestamp(currentMemberId, InternalLabel.updatesLabel().getId());
        searchDao.deleteAllSearches();
    }

    @Override
    public boolean removeCommuteSearch(String name, ISearch searchModel, GooglePlace location,
                                       int time) {
        // The probe model is built exactly as saveCommuteSearch builds one: same converter, place,
        // travel time and traffic forced to false. Its derived values, such as the commute place
        // JSON, therefore line up with what a save would have stored.
        CommuteSearchRoomModel commuteSearchModel = DatabaseModelsConverter.INSTANCE.toCommuteSearchRoomModel(name, searchModel);
        commuteSearchModel.setCommutePlace(location);
        commuteSearchModel.setCommuteTravelTime(time);
        commuteSearchModel.setCommuteTraffic(false);

        // The commute query's argument order differs from the general matches. The commute place
        // JSON, travel time and traffic flag sit among the school and HOA fields, catchment is
        // added, and isPromotionPresent is not passed.
        SearchRoomModel savedSearch = commuteSearchDao.findCommuteSearch(commuteSearchModel.getMapiResourceType(),
                commuteSearchModel.getShape(),
                commuteSearchModel.getSketchPoints(),
                commuteSearchModel.getLatSpan(),
                commuteSearchModel.getLonSpan(),
                commuteSearchModel.getCenter(),
                commuteSearchModel.getAddress(),
                commuteSearchModel.getStreet(),
                commuteSearchModel.getCity(),
                commuteSearchModel.getState(),
                commuteSearchModel.getCounty(),
                commuteSearchModel.getStateCode(),
                commuteSearchModel.getZipCode(),
                commuteSearchModel.getRadius(),
                commuteSearchModel.getNeighborhood(),
                commuteSearchModel.getSearchPoints(),
                commuteSearchModel.getPriceMin(),
                commuteSearchModel.getPriceMax(),
                commuteSearchModel.getBedsMin(),
                commuteSearchModel.getBedsMax(),
                commuteSearchModel.getBathsMin(),
                commuteSearchModel.getBathsMax(),
                commuteSearchModel.getSqftMin(),
                commuteSearchModel.getSqftMax(),
                commuteSearchModel.getLotSqftMin(),
                commuteSearchModel.getLotSqftMax(),
                commuteSearchModel.getAgeMin(),
                commuteSearchModel.getAgeMax(),
                commuteSearchModel.getDaysOnMarket(),
                commuteSearchModel.getMlsId(),
                commuteSearchModel.getFeatures(),
                null,
                commuteSearchModel.getPropType(),
                commuteSearchModel.getPropSubType(),
                commuteSearchModel.getPropStatus(),
                commuteSearchModel.isReduced(),
                commuteSearchModel.isNewConstruction(),
                commuteSearchModel.isNewPlan(),
                commuteSearchModel.isRecentlySold(),
                commuteSearchModel.isPending(),
                commuteSearchModel.isContingent(),
                commuteSearchModel.isForeclosure(),
                commuteSearchModel.hideForeclosure(),
                commuteSearchModel.isSeniorCommunity(),
                commuteSearchModel.hideSeniorCommunity(),
                commuteSearchModel.hasMatterport(),
                commuteSearchModel.hasVirtualTours(),
                commuteSearchModel.hasTour(),
                commuteSearchModel.isRecentlyRemovedFromMls(),
                commuteSearchModel.areDogsAllowed(),
                commuteSearchModel.areCatsAllowed(),
                commuteSearchModel.getNoPetsAllowed(),
                commuteSearchModel.getNoPetPolicy(),
                commuteSearchModel.getOpenHouseDateMin(),
                commuteSearchModel.getOpenHouseDateMax(),
                commuteSearchModel.getSchoolId(),
                commuteSearchModel.isSmartSearch(),
                commuteSearchModel.getSchoolDistrictId(),
                commuteSearchModel.getCommutePlaceJson(),
                commuteSearchModel.getCommuteTravelTime2(),
                commuteSearchModel.getNoHoaFee(),
                commuteSearchModel.getHoaMaxFee(),
                commuteSearchModel.getHoaFeeOptional(),
                commuteSearchModel.isCommuteTraffic(),
                commuteSearchModel.getMprId(),
                commuteSearchModel.hasCatchment(),
                commuteSearchModel.getSchoolName(),
                commuteSearchModel.getSchoolDistrictName(),
                commuteSearchModel.getRole(),
                commuteSearchModel.getFirstName(),
                commuteSearchModel.getLastName(),
                commuteSearchModel.getEmail()
        );
        // Returns true only when a matching commute row was found and deleted by its rowId.
        if (savedSearch != null) {
            commuteSearchDao.deleteCommuteSearch(savedSearch.rowId);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeRecentSearch(Label label, ISearch searchModel) {
        // The match uses the recent-search rules, which ignore member id.
        SearchRoomModel recentSearchModel = getExistingRecentSearch(searchModel);
        if (recentSearchModel == null) {
            return false;
        }
        // The row itself is deleted only if label is the saved label instance. Otherwise only
        // label entries are written, followed by deleteAllSearches.
        removeSearchLabel(recentSearchModel, label);
        return true;
    }

    @Override
    public void removeViewportSearch() {
        // The viewport DAO deletes with no arguments.
        viewportSearchDao.deleteViewportSearch();
    }

    @Override
    public ISearch saveCommuteSearch(String name, GooglePlace location, int time, ISearch searchModel) {
        // Traffic is always stored as false, whatever the caller's search holds.
        // removeCommuteSearch builds its probe the same way.
        CommuteSearchRoomModel commuteSearchModel = DatabaseModelsConverter.INSTANCE.toCommuteSearchRoomModel(name, searchModel);
        commuteSearchModel.setCommutePlace(location);
        commuteSearchModel.setCommuteTravelTime(time);
        commuteSearchModel.setCommuteTraffic(false);
        // Uses the wall clock directly, where the other save paths use
        // DateUtils.CreateDate.getNow().
        commuteSearchModel.lastRunDate = new Date();
        // The method returns the in-memory model and does not read a row id back from the upsert.
        commuteSearchDao.upsertCommuteSearch(commuteSearchModel);
        return commuteSearchModel;
    }

    /**
     * Four phases in one transaction: sort the incoming searches into new and existing, insert the
     * new rows, update the existing ones, then tag every row with the saved label. Every match
     * lookup runs before any insert, so two identical new searches in the same list both become
     * new rows.
     */
    @Override
    public void saveSavedSearches(String mainMemberId, List<? extends ISearch> savedSearches) {
        searchDao.runInTransaction(new Proc<Void>() {
            @Override
            public Void call(Object... os) {

                List<SearchRoomModel> newSearches = new ArrayList<>();

                // convert search models to database search models
                List<SearchRoomModel> existingSearches = new ArrayList<>();
                for (ISearch savedSearch : savedSearches) {
                    SearchRoomModel existingSearch = getExistingSearch(savedSearch);
                    if (existingSearch == null) {
                        // New rows are keyed to mainMemberId rather than a search name.
                        SearchRoomModel searchModel =
                                DatabaseModelsConverter.INSTANCE.toSearchRoomModel(
                                        mainMemberId,
                                        savedSearch
                                );
                        newSearches.add(searchModel);
                    } else {
                        // A matched row takes the incoming search's id, so the stored id follows
                        // the latest saved copy.
                        existingSearch.searchId = savedSearch.getId();
                        existingSearches.add(existingSearch);
                    }
                }

                // save new searches
                LongSparseArray<Date> searchCreatedDates = new LongSparseArray<>();
                // Room returns the new row ids in the same order as the list, which lets index i
                // pair newSearchIds[i] with newSearches.get(i).
                long[] newSearchIds = searchDao.insertSearches(newSearches);
                int size = newSearches.size();
                for (int i = 0; i < size; i++) {
                    SearchRoomModel newSearch = newSearches.get(i);
                    searchCreatedDates.put(newSearchIds[i], newSearch.getCreatedDate());
                }

                // update existing searches
                searchDao.updateSearches(existingSearches);
                int updatedSearchIdsSize = existingSearches.size();
                long[] updatedSearchIds = new long[updatedSearchIdsSize];
                for (int i = 0; i < updatedSearchIdsSize; i++) {
                    SearchRoomModel updatedSearch = existingSearches.get(i);
                    long searchRowId = updatedSearch.getRowIdAsLong();
                    updatedSearchIds[i] = searchRowId;
                    searchCreatedDates.put(searchRowId, updatedSearch.getCreatedDate());
                }

                // save the label entries for the clobbered label entries
                long[] savedSearchIds = ArrayHelpers.combineLongArrays(newSearchIds, updatedSearchIds);
                for (long clobberedSearchId : savedSearchIds) {
                    labelEntriesDataSource.upsertEntry(InternalLabel.savedLabel().getId(),
                            clobberedSearchId, searchCreatedDates.get(clobberedSearchId));
                }

                return null;
            }
        });
    }

    @Override
    public ISearch saveSearch(String name, Label label, ISearch searchModel) {
        // Null counts leave the stored listing counts unchanged and never reset the view count.
        return saveSearch(name, label, searchModel, null, null);
    }

    @Override
    public ISearch saveViewportSearch(String name, ISearch searchModel) {
        ViewportSearchRoomModel viewportSearchModel =
                DatabaseModelsConverter.INSTANCE.toViewportSearchRoomModel(name, searchModel);
        // The chained assignment makes both fields refer to the same Date object.
        viewportSearchModel.lastRunDate = viewportSearchModel.firstRunDate =
                DateUtils.CreateDate.getNow();
        viewportSearchDao.insertViewportSearch(viewportSearchModel);
        return viewportSearchModel;
    }

    @Override
    public void unsaveSearch(final List<String> searchIdsToBeDeleted) {
        // A null list does nothing. An empty list still opens a transaction that does nothing.
        if (searchIdsToBeDeleted == null) return;

        searchDao.runInTransaction(new Proc<Void>() {
            @Override
            public Void call(Object... os) {

                for (String searchId : searchIdsToBeDeleted) {
                    // Each id goes through unsaveSearch(String), which opens its own
                    // runInTransaction inside this one. Ids with no saved row return false, and
                    // that result is ignored here.
                    unsaveSearch(searchId);
                }
                return null;
            }
        });
    }

    @Override
    public void updateSavedSearchMemberId(String oldMemberId, String newMemberId) {
        // The member id is rewritten in the DAO in one call.
        searchDao.updateSearchMemberId(oldMemberId, newMemberId);
    }

    @Override
    public EmbeddedSearchRoomModel getSearch(String name, ISearch searchModel) {
        // The search must already be stored. With no match, savedSearch is null and reading its
        // rowId throws NullPointerException.
        SearchRoomModel savedSearch = getExistingSearch(searchModel);

        return searchDao.getEmbeddedSearch(name, savedSearch.rowId);
    }

    @Override
    public List<EmbeddedSearchRoomModel> getSearches(String name, long[] recentSearchIds, int label) {
        // All three arguments go to the DAO unchanged.
        return searchDao.getSearchesWithLabels(name, recentSearchIds, label);
    }

    @Override
    public ISearch saveSearch(String name, Label label, ISearch searchModel, Integer newListingCount,
                              Integer totalListingCount) {
        // Insert-or-update of the row and the label upsert run in one transaction. The returned
        // row model carries its rowId.
        return searchDao.runInTransaction(new Proc<SearchRoomModel>() {
            @Override
            public SearchRoomModel call(Object... params) {
                final Date now = Calendar.getInstance().getTime();
                SearchRoomModel existingSearch = getExistingSearch(searchModel);

                if (existingSearch == null) {
                    // create
                    existingSearch =
                            DatabaseModelsConverter.INSTANCE.toSearchRoomModel(
                                    name,
                                    searchModel
                            );
                    // On create the counts are stored as given, so null counts are stored as null.
                    existingSearch.setNewListings(newListingCount);
                    existingSearch.setTotalCount(totalListingCount);
                    existingSearch.createdDate = now;
                    // The long row id from insertSearch is narrowed with a cast, whereas
                    // incrementSearch narrows it with Parsers.toInteger.
                    existingSearch.rowId = (int) searchDao.insertSearch(existingSearch);
                } else {
                    // update existing model
                    if (label == InternalLabel.savedLabel()) {
                        existingSearch.searchId = searchModel.getId();
                        existingSearch.createdDate = now;
                    } else if (label == InternalLabel.getRecentSearchLabel()) {
                        updateTimestamps(existingSearch);
                    }
                    // The sort is copied on every update, whatever the label.
                    existingSearch.sort = searchModel.getSort();

                    // reset the view count when a listing count changed
                    if (newListingCount != null && !newListingCount.equals(existingSearch.getNewListings())) {
                        existingSearch.setViewCount(0);
                    } else if (totalListingCount != null && !totalListingCount.equals(existingSearch.getTotalCount())) {
                        existingSearch.setViewCount(0);
                    }

                    // a null count keeps the stored one
                    if (newListingCount != null) {
                        existingSearch.setNewListings(newListingCount);
                    }
                    if (totalListingCount != null) {
                        existingSearch.setTotalCount(totalListingCount);
                    }
                    searchDao.updateSearch(existingSearch);
                }

                // The label entry is dated with the incoming search's created date, not with the
                // createdDate set on the row above.
                int labelId = label.getId();

                // -1 stands for no label
                if (labelId != -1) {

                    labelEntriesDataSource.upsertEntry(labelId,
                            existingSearch.getRowIdAsLong(), searchModel.getCreatedDate());
                }

                return existingSearch;
            }
        });
    }

    @Override
    public boolean unsaveSearch(final String searchId) {
        // getSavedSearch returns a row only if it carries the saved label id, so ids without that
        // label return false.
        SearchRoomModel searchRoomModel = (SearchRoomModel) getSavedSearch(searchId);
        if (searchRoomModel == null) {
            return false;
        }
        // Passing the saved label makes removeSearchLabel delete the row as well as write its
        // label entries.
        removeSearchLabel(searchRoomModel, InternalLabel.savedLabel());
        return true;
    }

    /**
     * Used for new rows in incrementSearch and for recent-label updates in saveSearch. The
     * last-run value is a copy of the same instant, so the two fields are separate Date objects.
     */
    private static void updateTimestamps(SearchRoomModel model) {
        model.firstRunDate = DateUtils.CreateDate.getNow();
        model.lastRunDate = new Date(model.firstRunDate.getTime());
        // Each call adds exactly one to the viewed count.
        model.incrementListingsViewed();
    }

}
