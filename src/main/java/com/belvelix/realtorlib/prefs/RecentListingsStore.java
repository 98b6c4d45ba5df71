/*
 * Keeps a list of recently viewed listings. Each entry has a type-prefixed key built from the
 * listing's ids and a JSON record of first and last view time, view count and listing status. The
 * data is one JSON object in SharedPreferences, plus an in-memory map from IdItem to statistics
 * that is loaded lazily by initIdItemsToViewDates. That load drops entries older than 90 days and
 * entries whose id parses to zero, and trims the single oldest entry once there are more than 100.
 * store and remove update both the JSON and the map, then notify listeners with the store itself.
 * Every write records a process-wide last-update time.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecentListingsStore extends PreferenceStore<RecentListingsStore> {


    /**
     * Key formats: rental "_r_<property>:<listing>", property "_p_<property>", plan "_nh_<plan>",
     * for-sale "_p4s_<property>:<listing>", otherwise the bare numeric id. makeKey and makeIdItem
     * must stay mirror images of each other.
     */
    private static final String ID_SEPERATOR = ":";
    private static final String PROPERTY_PREFIX = "_p_";
    private static final String RENTAL_PREFIX = "_r_";
    private static final String NEW_HOME_PLAN_PREFIX = "_nh_";
    private static final String FOR_SALE_PROPERTY_PREFIX = "_p4s_";
    /**
     * Lengths of the prefixes, used as substring start positions when parsing keys back into ids.
     */
    private static final int PROPERTY_ID_START_INX = PROPERTY_PREFIX.length();
    private static final int RENTAL_ID_START_INX = RENTAL_PREFIX.length();
    private static final int PLAN_ID_START_INX = NEW_HOME_PLAN_PREFIX.length();
    private static final int FOR_SALE_PROPERTY_START_INX = FOR_SALE_PROPERTY_PREFIX.length();
    /**
     * Entries whose last view is more than 90 whole days old are removed during loading.
     */
    private static final long EXPIRATION_THRESHOLD_IN_DAYS = 90;
    private static final int MS_IN_DAY = 24 * 60 * 60 * 1000;
    /**
     * The load trims only one entry per pass, so the count can stay above this limit if several
     * entries are added between reloads.
     */
    private static final int ITEM_NUM_LIMIT_MAX = 100;
    private static final String LOG_TAG = RecentListingsStore.class.getSimpleName();
    static final String PREF_KEY = "recent";
    private static RecentListingsStore gInstance;
    /**
     * Time in milliseconds of the last write made by this process, or -1 if nothing has been
     * written yet; volatile so other threads see new values.
     */
    private static volatile long gLastUpdateTime = -1;
    SharedPreferences mSharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.RECENT_LISTINGS);
    /**
     * Null until the first load; removeAll replaces it, and a failed load sets it to an empty map.
     */
    private Map<IdItem, ViewStatistics> mEntryMap = null;


    private RecentListingsStore() {
        super(PREF_KEY);
    }


    public static synchronized RecentListingsStore getInstance() {
        if (gInstance == null) {
            gInstance = new RecentListingsStore();
        }
        return gInstance;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }


    /**
     * Description: Stores the specified listing in this recently viewed history
     * list.
     *
     * @param listing the listing to store in this store
     */
    public void store(ListingSummary listing) {
        IdItem item = listing.getIdItem();
        // The listing's viewed date is updated even when its id is zero and nothing is stored.
        listing.updateViewedDate();
        if (item.getId() != 0) {
            final StrictJsonObject jsonEntries = getJsonObject();
            final Map<IdItem, ViewStatistics> recentViewedEntries = getRecentViewedEntries();
            try {

                Map<IdItem, ViewStatistics> entryMap = recentViewedEntries;
                Date timeNow = new Date();
                ViewStatistics statis = entryMap.get(item);
                if (statis == null) {
                    // A first view starts with first and last time both set to now, a count of 1
                    // and a status taken from the listing. Later views do not change the status.
                    statis = new ViewStatistics(timeNow, timeNow, 1);
                    statis.setRecordStatus(ViewStatistics.mapStatus(listing));
                } else {
                    statis.setLastViewedDate(timeNow).increaseViewedTimesBy(1);
                }
                String key = makeKey(item);
                jsonEntries.put(key, statis.toStrictJsonObject());
                storeJsonObject(jsonEntries);
                // The map is keyed by the item parsed back from the key, not the caller's item, so
                // it matches what a reload would produce. For example, a LISTING with a non-zero
                // master listing id comes back as MASTER_LISTING.
                entryMap.put(makeIdItem(key), statis);
                informChange(this);
            } catch (JsonException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Remove an Id from the Recent Viewed list
     *
     * @param item the item to remove
     * @return true if object is removed
     */
    public boolean remove(IdItem item) {
        boolean removed = false;
        final Map<IdItem, ViewStatistics> entryMap = getRecentViewedEntries();
        // Checks the cached map first, so an item that was never loaded is never searched for in
        // the JSON.
        if (entryMap.containsKey(item)) {
            final StrictJsonObject jsonEntries = getJsonObject();
            boolean edited = false;
            final Iterator<?> keysIterator = jsonEntries.keys();

            while (keysIterator.hasNext()) {
                final String listingIdKey = (String) keysIterator.next();
                final IdItem itemKey = makeIdItem(listingIdKey);
                // Keys are compared after parsing back to IdItem, and only the first match is
                // removed.
                if (itemKey.equals(item)) {
                    keysIterator.remove();
                    edited = true;
                    break;
                }
            }

            // If no JSON key matched, the cache is left unchanged and false is returned.
            if (edited) {
                entryMap.remove(item);
                storeJsonObject(jsonEntries);
                informChange(this);
                removed = true;
            }
        }
        return removed;
    }


    /**
     * Removes all the entries from the the recent view list.
     */
    public void removeAll() {
        try {
            // Writes an empty object and then forces a reload, so the cache becomes empty too and
            // the last-update time is refreshed.
            StrictJsonObject entries = new StrictJsonObject("{}");
            storeJsonObject(entries);
            initIdItemsToViewDates(true);
            informChange(this);
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Description: Returns the number of entries in this recently viewed list.
     *
     * @return the number of entries in this recently viewed list
     */
    public int getCount() {
        return getRecentViewedEntries().size();
    }

    /**
     * @return The id items stored in this viewed list
     */
    public Set<IdItem> getIdItems() {
        // This is the cache map's live key set, not a copy; it stops tracking the store once a
        // forced reload replaces the map.
        return getRecentViewedEntries().keySet();
    }

    public Date getLastViewDate(IdItem item) {
        ViewStatistics statis = getRecentViewedEntries().get(item);
        return statis != null ? statis.getLastViewedAsDate() : null;
    }

    /**
     * @return a map, in which key is IdItem, value is its view statistics
     */
    public Map<IdItem, ViewStatistics> getRecentViewedEntries() {
        initIdItemsToViewDates(false);

        return mEntryMap;
    }

    /**
     * @param numOfEntry maximum number of entries to return
     * @return a list recently viewed listings
     */
    public List<String> getRecentViewedListings(int numOfEntry) {
        // Reads only the already-loaded cache, so it returns nothing until something has triggered
        // a load. The order follows the hash map, not view recency.
        List<String> viewed = new ArrayList<>();
        int i = 0;
        if (mEntryMap != null) {
            for (IdItem idItem : mEntryMap.keySet()) {
                viewed.add(idItem.toString());
                // The limit is checked after adding, so a non-empty cache yields at least one id
                // even when numOfEntry is zero.
                if (++i >= numOfEntry) {
                    break;
                }
            }
        }

        return viewed;
    }

    /**
     * Description: Stores the viewed times for each of the items in the
     * recently viewed list to memory.
     *
     * @param forceRefresh reload from the store even if already loaded
     */
    private void initIdItemsToViewDates(boolean forceRefresh) {

        try {

            // Rebuilds the cache from the saved JSON and writes the JSON back only if some entry
            // was dropped.
            if (mEntryMap == null || forceRefresh) {
                final Map<IdItem, ViewStatistics> entryIds = new HashMap<>();

                final StrictJsonObject entries = getJsonObject();
                boolean edited = false;
                final Iterator<?> keysIterator = entries.keys();
                // The oldest entry is searched for starting from the current time, so only entries
                // last viewed strictly before now can be picked.
                Long oldestViewedDate = new Date().getTime();
                IdItem oldestViewedItem = null;
                while (keysIterator.hasNext()) {
                    final String listingIdKey = (String) keysIterator.next();
                    // Older records store only a positive last-view timestamp; these become
                    // statistics with first equal to last and a count of 1.
                    long viewDateInLong = entries.optLong(listingIdKey, -1);
                    ViewStatistics listingStatistics;
                    // older version record only has last viewed time.
                    if (viewDateInLong > 0) {
                        listingStatistics = deserailizedRecentViewedStatistics(viewDateInLong);
                    } else {
                        StrictJsonObject statisticsJson = entries.optJsonObject(listingIdKey);
                        // If valueOf returns null for an unparsable record, reading its
                        // lastViewedDate throws, and the catch below wipes the whole preferences
                        // file.
                        listingStatistics =  deserailizedRecentViewedStatistics(statisticsJson);

                    }

                    if (isValueTooOld(listingStatistics.lastViewedDate)) {
                        // drop expired entries from the store
                        keysIterator.remove();
                        edited = true;
                    } else {
                        IdItem item = makeIdItem(listingIdKey);
                        // An id of zero (for example, a two-id key that did not split into exactly
                        // two parts) is left out of the cache, and edited is set to true.
                        if (item.getId() != 0) {
                            entryIds.put(item, listingStatistics);
                        } else {
                            edited = true;
                        }
                        // The oldest search uses item before the zero-id check, so a zero-id entry
                        // can also be picked as the oldest.
                        if (listingStatistics.lastViewedDate < oldestViewedDate) {
                            oldestViewedDate = listingStatistics.lastViewedDate;
                            oldestViewedItem = item;
                        }
                    }

                }
                // The list exceeds 100 item, we need to remove the oldest one.
                if (entryIds.size() > ITEM_NUM_LIMIT_MAX && oldestViewedItem != null) {
                    entries.remove(RecentListingsStore.makeKey(oldestViewedItem));
                    entryIds.remove(oldestViewedItem);
                    edited = true;
                }
                if (edited) {
                    storeJsonObject(entries);
                }

                mEntryMap = entryIds;
            }
        } catch (Exception e) {
            final String msg = "16:" + "Exception getting recent listings count";
            Log.e(LOG_TAG, msg, e);
            // Any failure, including a bad number in a key, clears every key in this preferences
            // file, not just the recent list, and resets the cache to empty.
            mSharedPreferences.edit().clear().commit();
            mEntryMap = new HashMap<>();
        }
    }

    private ViewStatistics deserailizedRecentViewedStatistics(StrictJsonObject jsonObj) {
        return ViewStatistics.valueOf(jsonObj.toString());
    }

    private ViewStatistics deserailizedRecentViewedStatistics(long lastViewTimeInLong) {
        // Converts an older timestamp-only record into statistics with no record status.
        return new ViewStatistics(lastViewTimeInLong, lastViewTimeInLong, 1);
    }


    public static long getLastUpdateTime() {
        return gLastUpdateTime;
    }


    @Override
    protected void storeJsonObject(StrictJsonObject entries) {
        // The timestamp is taken just before the data is handed to the base class for the
        // synchronous commit.
        gLastUpdateTime = new Date().getTime();
        super.storeJsonObject(entries);
    }

    /**
     * Description: Determines whether this recently viewed date has occurred
     * too long ago that it should be skipped.
     *
     * @param viewTime the recently viewed date
     * @return true if this recently viewed date has occurred too long ago; false
     * otherwise
     */
    private static boolean isValueTooOld(long viewTime) throws ParseException {
        final long curTime = new Date().getTime();
        final long diff = (curTime - viewTime);
        // Integer division counts whole days, with 86,400,000 ms per day. Example: 90 days and 23
        // hours gives 90, which is not too old; 91 days gives 91, which is more than 90 and
        // expires.
        return (diff / MS_IN_DAY) > EXPIRATION_THRESHOLD_IN_DAYS;

    }

    private static String makeKey(IdItem item) {
        final String key;

        // Type checks come first. The fourth branch also catches any other type that has a
        // non-zero master listing id, so such items are saved as for-sale keys.
        if (item.getType() == IdItem.Type.RENTAL) {
            key = RENTAL_PREFIX + item.getMasterPropertyId() + ID_SEPERATOR
                    + item.getMasterListingId();
        } else if (item.getType() == IdItem.Type.PROPERTY) {
            key = PROPERTY_PREFIX + item.getMasterPropertyId();
        } else if (item.getType() == IdItem.Type.NEW_HOME_PLAN) {
            key = NEW_HOME_PLAN_PREFIX + item.getPlanId();
        } else if (item.getType() == IdItem.Type.MASTER_LISTING
                || item.getMasterListingId() != 0) {
            key = FOR_SALE_PROPERTY_PREFIX + item.getMasterPropertyId() + ID_SEPERATOR
                    + item.getMasterListingId();
        } else {
            // The bare id form is parsed back as LISTING with the id also used as udbId.
            key = item.getId() + "";
        }

        return key;
    }

    private static IdItem makeIdItem(String key) {
        IdItem idItem;

        // The prefixes never overlap ("_p_" and "_p4s_" differ at their third character), so the
        // order of these checks does not change the result.
        if (key.startsWith(RENTAL_PREFIX)) {
            IdItem.Type idType = IdItem.Type.RENTAL;
            long id = 0;
            long propertyId = 0;
            long rentalId = 0;
            long udbId = 0;
            String idStr = key.substring(RENTAL_ID_START_INX);
            String[] ids = idStr.split(ID_SEPERATOR);
            // A rental key without exactly one separator leaves every id at zero, which makes
            // loading drop that entry; non-numeric parts throw NumberFormatException.
            if (ids.length == 2) {
                id = propertyId = Long.valueOf(ids[0]);
                rentalId = Long.valueOf(ids[1]);
            }
            idItem = new IdItem(id, idType, propertyId, rentalId, udbId);
        } else if (key.startsWith(PROPERTY_PREFIX)) {
            IdItem.Type idType = IdItem.Type.PROPERTY;
            long id = 0;
            long masterPropertyId = 0;
            long masterListingId = 0;
            long udbId = 0;
            String idStr = key.substring(PROPERTY_ID_START_INX);
            // For property keys the master property id doubles as the item's id.
            id = masterPropertyId = Long.valueOf(idStr);
            idItem = new IdItem(id, idType, masterPropertyId, masterListingId, udbId);
        } else if (key.startsWith(NEW_HOME_PLAN_PREFIX)) {
            String idStr = key.substring(PLAN_ID_START_INX);
            idItem = IdItem.makePlan(Long.valueOf(idStr));
        } else if (key.startsWith(FOR_SALE_PROPERTY_PREFIX)) {
            IdItem.Type idType = IdItem.Type.MASTER_LISTING;
            long id = 0;
            long masterPropertyId = 0;
            long masterListingId = 0;
            long udbId = 0;
            String idStr = key.substring(FOR_SALE_PROPERTY_START_INX);
            String[] ids = idStr.split(ID_SEPERATOR);
            if (ids.length == 2) {
                id = masterPropertyId = Long.valueOf(ids[0]);
                masterListingId = Long.valueOf(ids[1]);
            }
            idItem = new IdItem(id, idType, masterPropertyId, masterListingId, udbId);
        } else {
            IdItem.Type idType = IdItem.Type.LISTING;
            long id = 0;
            long masterPropertyId = 0;
            long masterListingId = 0;
            long udbId = 0;
            String idStr = key;
            // A key with no known prefix must be a plain number, or Long.valueOf throws.
            id = udbId = Long.valueOf(idStr);
            idItem = new IdItem(id, idType, masterPropertyId, masterListingId, udbId);
        }

        return idItem;
    }

    /**
     * Gson serializes these statistics using the snake_case names below. These names are the
     * on-disk format read back by valueOf.
     */
    public static class ViewStatistics implements Serializable {
        private static final long serialVersionUID = 1L;

        public static Status mapStatus(AbstractListing listing) {
            // The order of checks matters: a listing with a property is always for rent, and an
            // expired or MLS-removed listing counts as not for sale even if it is sold.
            if (listing.hasProperty()) {
                return Status.FORRENTAL;
            } else if (listing.isExpired() || listing.isRemovedFromMls()) {
                return Status.NOTFORSALE;
            } else if (listing.isSold()) {
                return Status.SOLD;
            } else {
                return Status.FORSALE;
            }
        }

        public enum Status {
            @SerializedName("for_sale") FORSALE,
            @SerializedName("for_rent") FORRENTAL,
            @SerializedName("sold") SOLD,
            @SerializedName("not_for_sale") NOTFORSALE,
            @SerializedName("unknown") UNKNOWN
        }

        ;

        private static final String FIRST_VIEWED_DATE = "first_viewed_date";
        private static final String LAST_VIEWED_DATE = "last_viewed_date";
        private static final String VIEWED_TIMES = "viewed_times";
        private static final String RECORD_STATUS = "record_status";


        @SerializedName(FIRST_VIEWED_DATE)
        private long firstViewedDate;
        @SerializedName(LAST_VIEWED_DATE)
        private long lastViewedDate;
        @SerializedName(VIEWED_TIMES)
        private long viewedTime;
        @SerializedName(RECORD_STATUS)
        private Status recordStatus;

        public ViewStatistics(Date firstViewedDate, Date lastViewedDate, int viewedTime) {
            super();
            this.firstViewedDate = firstViewedDate.getTime();
            this.lastViewedDate = lastViewedDate.getTime();
            this.viewedTime = viewedTime;
        }

        public ViewStatistics(long firstViewedDate, long lastViewedDate, int viewedTime) {
            super();
            this.firstViewedDate = firstViewedDate;
            this.lastViewedDate = lastViewedDate;
            this.viewedTime = viewedTime;
        }

        public ViewStatistics setLastViewedDate(Date lastViewedDate) {
            this.lastViewedDate = lastViewedDate.getTime();
            return this;
        }

        public ViewStatistics setRecordStatus(Status status) {
            this.recordStatus = status;
            return this;
        }

        public Status getRecordStatus() {
            return recordStatus;
        }

        public ViewStatistics increaseViewedTimesBy(int n) {
            this.viewedTime += n;
            return this;
        }


        public Date getFirstViewedAsDate() {
            return new Date(firstViewedDate);
        }

        public Date getLastViewedAsDate() {
            return new Date(lastViewedDate);
        }

        public long getViewedTime() {
            return viewedTime;
        }

        /**
         * For a freshly created Gson the instanceof test is always true, so serialization goes
         * through GsonInstrumentation.toJson.
         */
        public StrictJsonObject toStrictJsonObject() throws JsonException {
            Gson gson = new Gson();
            String s = !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson((Gson) gson, this);
            StrictJsonObject json = new StrictJsonObject(s);
            return json;
        }

        /**
         * Returns null for empty input or malformed JSON; syntax errors are logged together with
         * the offending text.
         */
        public static ViewStatistics valueOf(String jsonString) {
            boolean nonEmpty = Strings.isNonEmpty(jsonString);

            try {
                if (nonEmpty) {
                    Gson gson = new Gson();
                    return (ViewStatistics) (!(gson instanceof Gson) ? gson.fromJson(jsonString, ViewStatistics.class)
                            : GsonInstrumentation.fromJson((Gson) gson, jsonString, ViewStatistics.class));
                }
            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }

            return null;
        }
    }

}
