/*
 * Keeps a persistent history of the user's recent property searches in one JSON object stored
 * under a single preferences key: a short list of up to three text descriptions and a list of up
 * to 100 serialized search criteria, each carrying run statistics. A lazily built in-memory list
 * mirrors the criteria array. Mutating methods change that list first, then rewrite or append to
 * the JSON array, store the object and notify listeners. The first list access also registers a
 * listener on the saved-searches store, so that saved status and search IDs in the history follow
 * the user's saved searches while signed in.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.SavedSearches;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Persistence goes through the PreferenceStore base, which supplies getJsonObject, storeJsonObject
 * and informChange used throughout.
 */
public class RecentSearches extends PreferenceStore<RecentSearches> {

    /**
     * Descriptions are written only under desc_list; entries under the older "searches" key remain
     * readable through getAllOldDescriptions.
     */
    private static final String DESC_LIST = "desc_list";
    private static final String OLD_DESC_LIST = "searches";
    private static final String CRITERIA_LIST = "criteria_list";
    private static final String PREF_KEY = "recent-searches";
    /**
     * Both caps are kept by dropping index 0 before appending, so each list runs from oldest to
     * newest.
     */
    private static final int MAX_DESC_LIST = 3;
    private static final int MAX_CRITERIA_LIST = 100;

    /**
     * Created once and guarded by the synchronized getInstance.
     */
    private static RecentSearches gInstance = null;
    static final String LOG_TAG =  RecentSearches.class.getSimpleName();

    SharedPreferences mSharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.RECENT_SEARCHES);
    SavedSearches mSavedSearches;
    CurrentUserStore mCurrentUserStore;
    /**
     * Ensures the saved-searches listener is registered only once, on the first call to
     * initSearchCriteriaList.
     */
    private boolean mSavedSearchesListenerAdded = false;
    /**
     * Null means not yet loaded from JSON; once loaded, the last element is the most recent
     * search.
     */
    private List<SearchCriteria> mSearchCriteriaList = null;

    // Search Statistics Json field constants
    private static final String FIRST_RUN_DATE = "first_run_date";
    private static final String LAST_RUN_DATE = "last_run_date";
    private static final String RUN_TIMES = "run_times";
    private static final String ITEMS_VIEWED = "items_viewed";
    /**
     * Read while loading each stored entry to decide whether it becomes a rental criteria.
     */
    public static final String SEARCH_CRITERIA_TYPE = "search_criteria_type";

    /**
     * Private so that getInstance is the only way to obtain the store; it pulls in the other two
     * singletons it depends on.
     */
    private RecentSearches() {
        super(PREF_KEY);
        mSavedSearches = SavedSearches.getInstance();
        mCurrentUserStore = CurrentUserStore.getInstance();
    }

    public static synchronized RecentSearches getInstance() {
        if (gInstance == null) {
            gInstance = new RecentSearches();
        }

        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public List<String> getAllDescriptions() {
        return getAllDescriptions(DESC_LIST);
    }

    /**
     * @return Old descriptions based for old recent search data format.
     */
    public List<String> getAllOldDescriptions() {
        return getAllDescriptions(OLD_DESC_LIST);
    }
    /**
     * Does not load the list itself, so it reports 0 until some other call has built
     * mMSearchCriteriaList.
     */
    public int getCount() {
        return mSearchCriteriaList == null ? 0 : mSearchCriteriaList.size();
    }

    /**
     * Reads the string array at the given key; a missing key yields an empty list, and a
     * JsonException is rethrown unchecked.
     */
    private List<String> getAllDescriptions(String key) {
        StrictJsonObject storedSearches = getJsonObject();

        List<String> descList = CollectionUtil.newArrayList();

        try {
            StrictJsonArray jsonDescList = storedSearches.optJsonArray(key);
            for (int i = 0; jsonDescList != null && i < jsonDescList.length(); i++) {
                descList.add(jsonDescList.getString(i));
            }
        }
        catch (JsonException e) {
            throw new RuntimeException(e);
        }
        return descList;
    }

    /**
     * Search criteria has more details than the description
     */
    public void saveSearch(SearchCriteria searchCriteria) {
        // Returns before anything is loaded or written, so these searches affect neither list and
        // trigger no change notification.
        if (searchCriteria.isIdSearch() || SearchCriteria.UNKNOWN_ADDRESS_TEXT.equals(searchCriteria.getDescription())) {
            // ID searches and unknown addresses are not saved
            return;
        }

        // Must run before saveCriteria, which scans and edits the in-memory list.
        initSearchCriteriaList();
        StrictJsonObject storedSearches = getJsonObject();

        // Both updates go into the same JSON object, which is then stored once.
        saveDescription(searchCriteria, storedSearches);
        saveCriteria(searchCriteria, storedSearches);

        storeJsonObject(storedSearches);
        informChange(this);
    }

    /**
     * Matches with equals rather than quasiEquals and leaves the description list untouched;
     * returns at once if the list is empty or has not been loaded yet.
     */
    public void removeAll(Set<FormSearchCriteria> criterisToRemove) {

        if (mSearchCriteriaList == null || mSearchCriteriaList.size() <= 0) {
            return;
        }

        StrictJsonObject storedSearches = getJsonObject();

        boolean changed = false;
        for (SearchCriteria searchCriteria : criterisToRemove) {
            // The stored object is written after each successful removal, and listeners are
            // notified once at the end.
            if (removeCriteria(searchCriteria, storedSearches)) {
                storeJsonObject(storedSearches);
                changed = true;
            }
        }

        if (changed) {
            informChange(this);
        }
    }

    public void remove(FormSearchCriteria searchCriteria) {
        // Wraps the single criteria in a one-element set so that removeAll does all the work.
        removeAll(CollectionUtil.newHashSet(new FormSearchCriteria[]{searchCriteria}));
    }

    public SearchCriteria getLatest() {
        initSearchCriteriaList();
        // The newest entry is last because saveCriteria appends new searches and moves re-run ones
        // to the end.
        return  mSearchCriteriaList.size() > 0 ?
                mSearchCriteriaList.get(mSearchCriteriaList.size() - 1): null;
    }

    public FormSearchCriteria getLatestLocationSearch() {
        initSearchCriteriaList();
        // Walks from newest to oldest and returns the first form-based, non-MLS-ID search, or null
        // if none qualifies.
        for (int i = mSearchCriteriaList.size() - 1; i >=0; i--) {
            SearchCriteria criteria = mSearchCriteriaList.get(i);

            // the recent location search skips MLS ID searches
            if (criteria instanceof FormSearchCriteria && !criteria.isMlsIdSearch()) {
                return (FormSearchCriteria)criteria;
            }
        }

        return null;
    }

    public SearchCriteria[] getAllCriteria() {
        initSearchCriteriaList();
        // Returns an array snapshot of the list; later changes to the list do not resize it.
        SearchCriteria[] criteriaArray = new SearchCriteria[mSearchCriteriaList.size()];
        return mSearchCriteriaList.toArray(criteriaArray);
    }

    /**
     * Matching is by exact string. A duplicate is left where it is rather than moved. Example:
     * with [A, B, C], saving D drops A and gives [B, C, D], while saving B leaves the list
     * unchanged.
     */
    private static void saveDescription(SearchCriteria searchCriteria, StrictJsonObject storedSearches) {
        try {
            StrictJsonArray descList = storedSearches.optJsonArray(DESC_LIST);
            String desc = searchCriteria.getDetailedDescription();
            for (int i = 0; descList != null && i < descList.length(); i++) {
                if (desc.equals(descList.getString(i))) {
                    return;
                }
            }
            if (descList == null) {
                descList = new StrictJsonArray();
                storedSearches.put(DESC_LIST, descList);
            }
            if (descList.length() >= MAX_DESC_LIST) {
                descList.remove(0);
            }
            descList.put(desc);
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds the whole criteria array from memory, adding one view to every quasi-equal entry;
     * unlike saveSearch it stores without calling informChange.
     */
    public void increaseViewedItems(SearchCriteria searchCriteria) {
        initSearchCriteriaList();
        StrictJsonObject storedSearches = getJsonObject();
        StrictJsonArray newCriteriaList = new StrictJsonArray();
        try {
            storedSearches.put(CRITERIA_LIST, newCriteriaList);

            for (SearchCriteria sc : mSearchCriteriaList) {
                if (sc.quasiEquals(searchCriteria)) {
                    sc.getSearchStatistics().increaseViewedItemsBy(1);
                }
                newCriteriaList.put(sc.toRecentSearchJson());
            }
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
        storeJsonObject(storedSearches);
    }

    /**
     * Uses the same quasiEquals match as saveCriteria, so a search counts as saved in the history
     * even if it differs in fields quasiEquals ignores.
     */
    public boolean isCriteriaSaved(SearchCriteria searchCriteria) {
        initSearchCriteriaList();
        for (SearchCriteria sc : mSearchCriteriaList) {
            if (sc.quasiEquals(searchCriteria)) {
                return true;
            }
        }
        return false;
    }

    private void saveCriteria(SearchCriteria searchCriteria, StrictJsonObject storedSearches) {
        try {
            // After the loop, index equals the list size when no quasi-equal entry exists.
            int index = 0;
            for (SearchCriteria sc : mSearchCriteriaList) {
                if (sc.quasiEquals(searchCriteria)) {
                    break;
                }
                ++index;
            }

            if (index < mSearchCriteriaList.size()) {
                SearchCriteria sc;
                // A match that is not already last is moved to the end so that getLatest returns
                // it. Example: with 5 entries and a match at index 1, it ends up at index 4.
                if (index != mSearchCriteriaList.size() - 1) {
                    sc = mSearchCriteriaList.remove(index);
                    mSearchCriteriaList.add(sc);
                } else {
                    sc = mSearchCriteriaList.get(index);
                }
                // A re-run keeps its first-run date and viewed count, sets the last run to now,
                // and adds one run.
                sc.getSearchStatistics().
                        setLastRunDate(new Date()).
                        increaseRunTimesBy(1);

                // The whole array is rebuilt because the entry's position and statistics both
                // changed.
                StrictJsonArray newCriteriaList = new StrictJsonArray();
                storedSearches .put(CRITERIA_LIST, newCriteriaList);
                for (SearchCriteria sc1 : mSearchCriteriaList) {
                    newCriteriaList.put(sc1.toRecentSearchJson());
                }
                return;
            }

            // A new search evicts the oldest in-memory entry at 100. The JSON array is trimmed the
            // same way separately below.
            if (mSearchCriteriaList.size() >= MAX_CRITERIA_LIST) {
                mSearchCriteriaList.remove(0);
            }
            mSearchCriteriaList.add(searchCriteria);

            Date timeNow = new Date();
            // Fresh statistics: first and last run are both now, one run, and zero items viewed.
            searchCriteria.setSearchStatistics(new SearchStatistics(timeNow, timeNow, 1, 0));
            StrictJsonArray criteriaList = storedSearches.optJsonArray(CRITERIA_LIST);
            if (criteriaList == null) {
                criteriaList = new StrictJsonArray();
                storedSearches.put(CRITERIA_LIST, criteriaList);
            }

            if (criteriaList.length() >= MAX_CRITERIA_LIST) {
                criteriaList.remove(0);
            }
            criteriaList.put(searchCriteria.toRecentSearchJson());

        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes only the first entry equal to the argument and reports whether one was found, so the
     * caller knows whether to store.
     */
    private boolean removeCriteria(SearchCriteria searchCriteria, StrictJsonObject storedSearches) {
        try {
            int index = 0;
            for (SearchCriteria sc : mSearchCriteriaList) {
                if (sc.equals(searchCriteria)) {
                    break;
                }
                ++index;
            }

            if (index < mSearchCriteriaList.size()) {
                mSearchCriteriaList.remove(index);

                StrictJsonArray newCriteriaList = new StrictJsonArray();
                storedSearches.put(CRITERIA_LIST, newCriteriaList);
                for (SearchCriteria sc : mSearchCriteriaList) {
                    newCriteriaList.put(sc.toRecentSearchJson());
                }
                return true;
            }
            return false;
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    /*
        Lazily loads the criteria list from the stored JSON
     */
    private void initSearchCriteriaList() {
        // Registration happens on first use rather than in the constructor, and it is tied to any
        // method that loads the list.
        if (!mSavedSearchesListenerAdded) {
            mSavedSearchesListenerAdded = true;
            mSavedSearches.addListener(mSavedSearchesListener);
        }

        // Loading happens once. Later changes update this list and the JSON together, so it is
        // never re-read.
        if (mSearchCriteriaList == null) {
            mSearchCriteriaList = new ArrayList<SearchCriteria>();

            StrictJsonArray jsonCriteriaList = getJsonObject().optJsonArray(CRITERIA_LIST);
            for (int i = 0; jsonCriteriaList != null && i < jsonCriteriaList.length(); i++) {
                try {
                    StrictJsonObject jsonObject = jsonCriteriaList.getJsonObject(i);
                    if (jsonObject != null) {
                        String criteriaType;
                        // The "Rentals" flag takes precedence over the type field. Either path
                        // decides only the rental flag passed to forRecentSearch, and any other
                        // type value produces a non-rental FormSearchCriteria.
                        if (jsonObject.optBoolean("Rentals")) {
                            criteriaType = "RentalSearchCriteria";
                        } else {
                            criteriaType = jsonObject.optString(SEARCH_CRITERIA_TYPE);
                        }
                        FormSearchCriteria c = SearchCriteria.forRecentSearch("RentalSearchCriteria".equals(criteriaType));
                        c.applyRecentSearchJson(jsonObject);
                        mSearchCriteriaList.add(c);
                    }
                }
                catch (JsonException e) {
                    Log.e(LOG_TAG, "Json parsing search criteria list failed.", e);
                }
            }
        }
    }

    /**
     * Kept as a field so that the same listener instance is the one added to SavedSearches.
     */
    private OnChange.Listener<SavedSearches> mSavedSearchesListener = new OnChange.Listener<SavedSearches>() {

        @Override
        public void onChange(SavedSearches subject) {
            updateUponSavedSearchesChange();
        }
    };

    /**
     * Synchronize the saved status between recent searches & saved searches
     */
    void updateUponSavedSearchesChange() {
        // Loads the list, and registers the listener, before the sign-in check; while signed out
        // nothing is synchronized.
        initSearchCriteriaList();

        if (!mCurrentUserStore.isSignedIn()) {
            return;
        }

        try {
            boolean listModified = false;

            for (SearchCriteria sc : mSearchCriteriaList) {
                if (!(sc instanceof FormSearchCriteria)) {
                    continue;
                }
                FormSearchCriteria fsc = (FormSearchCriteria) sc;

                FormSearchCriteria matchedSavedSc = null;

                boolean searchIdEqual = false;
                // Takes the first saved form search whose non-null ID equals this entry's ID, or
                // that is quasi-equal to it.
                for (SearchCriteria savedSc: mSavedSearches.getSearchCriterias()) {
                    if (!(savedSc instanceof FormSearchCriteria)) {
                        continue;
                    }

                    FormSearchCriteria fSavedSc = (FormSearchCriteria)savedSc;

                    String savedId = fSavedSc.getSearchId();
                    // After a break, searchIdEqual describes the matched saved search. When
                    // nothing matches, its leftover value is not used.
                    searchIdEqual = savedId != null && Strings.equal(savedId, fsc.getSearchId());

                    if (searchIdEqual || fsc.quasiEquals(fSavedSc)) {
                        matchedSavedSc = fSavedSc;
                        break;
                    }
                }

                // Three cases lead to changes. An unsaved entry with a match takes the save date
                // and ID. A saved entry matched only by quasiEquals takes the saved ID. A saved
                // entry with a non-empty ID and no match is cleared.
                if (matchedSavedSc != null) {
                    if (!fsc.isSaved()) {
                        fsc.setSaveDate(matchedSavedSc.getSaveDate());
                        fsc.setSearchId(matchedSavedSc.getSearchId());
                        listModified = true;
                    } else if (!searchIdEqual) {
                        fsc.setSearchId(matchedSavedSc.getSearchId());
                        listModified = true;
                    }
                } else {
                    if (fsc.isSaved() && Strings.isNonEmpty(fsc.getSearchId())) {
                        fsc.setSaveDate(null);
                        fsc.setSearchId(null);
                        listModified = true;
                    }
                }
            }

            // Storing and notifying happen only when some entry changed, and the whole array is
            // rewritten from memory.
            if (listModified) {
                StrictJsonObject storedSearches = getJsonObject();
                StrictJsonArray newCriteriaList = new StrictJsonArray();
                storedSearches.put(CRITERIA_LIST, newCriteriaList);
                for (SearchCriteria sc : mSearchCriteriaList) {
                    newCriteriaList.put(sc.toRecentSearchJson());
                }
                storeJsonObject(storedSearches);
                informChange(this);
            }
        }
        catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Per-search counters stored as epoch milliseconds and counts, so they serialize as plain
     * numbers.
     */
    public static class SearchStatistics implements Serializable {
        @SerializedName("first_run_date")
        private long firstRunDate;

        @SerializedName("last_run_date")
        private long lastRunDate;

        @SerializedName("run_times")
        private long runTimes;

        @SerializedName("items_viewed")
        private long itemsViewed;

        private static final long serialVersionUID = 1L;

        public SearchStatistics(Date firstRunDate, Date lastRunDate, int runTimes, int viewedTime) {
            this.firstRunDate = firstRunDate.getTime();
            this.lastRunDate = lastRunDate.getTime();
            this.runTimes = runTimes;
            this.itemsViewed = viewedTime;
        }

        /**
         * Takes raw millisecond values and stores them unchanged.
         */
        public SearchStatistics(long firstViewedDate, long lastViewedDate, int runTimes, int viewedTime) {
            this.firstRunDate = firstViewedDate;
            this.lastRunDate = lastViewedDate;
            this.runTimes = runTimes;
            this.itemsViewed = viewedTime;
        }

        /**
         * Each mutator returns this so that calls can be chained, as saveCriteria does.
         */
        public SearchStatistics setLastRunDate(Date lastRunDate) {
            this.lastRunDate = lastRunDate.getTime();
            return this;
        }

        public SearchStatistics increaseViewedItemsBy(int n) {
            this.itemsViewed += n;
            return this;
        }

        public SearchStatistics increaseRunTimesBy(int n) {
            this.runTimes += n;
            return this;
        }

        public long getItemsViewed() {
            return itemsViewed;
        }

        public Date getFirstRunAsDate() {
            return new Date(firstRunDate);
        }

        public Date getLastRunAsDate() {
            return new Date(lastRunDate);
        }

        /**
         * Dates of zero or less are omitted; the counters are always written. Example:
         * firstRunDate 0 leaves out first_run_date, but run_times and items_viewed are still
         * present.
         */
        public StrictJsonObject toStrictJsonObject()
                throws JsonException {
            StrictJsonObject json = new StrictJsonObject();
            if (firstRunDate > 0) {
                json.put(FIRST_RUN_DATE, firstRunDate);
            }
            if (lastRunDate > 0) {
                json.put(LAST_RUN_DATE, lastRunDate);
            }
            json.put(RUN_TIMES, runTimes);
            json.put(ITEMS_VIEWED, itemsViewed);
            return json;
        }

        /**
         * Returns null for null or empty text and for malformed JSON, which is logged. Keys that
         * are absent leave their fields at 0.
         */
        public static SearchStatistics valueOf(String jsonString) {
            boolean nonEmpty = Strings.isNonEmpty(jsonString);

            try {
                if (nonEmpty) {
                    Gson gson = new Gson();
                    return GsonInstrumentation.fromJson(gson, jsonString, SearchStatistics.class);
                }
            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }

            return null;
        }
    }

}
