/*
 * Keeps a record of recently viewed properties in shared preferences as one JSON object under
 * "recent", mapping a prefixed string key to ViewStatistics, and mirrors it in memory as a map
 * keyed by PropertyIndex. toStorageKey and the build*Key helpers turn an index into that string
 * according to its status, and parseKey turns a string back into an index. refresh loads the JSON
 * through loadEntries, drops entries older than 90 days or without an id, trims the set to 500 by
 * view time and writes it back through save. The in-memory map is reloaded only while it is empty,
 * so readers go through getEntries. recordView, remove and the hot-view and commute updaters each
 * reload the stored JSON, replace or drop keys and save the whole object again; recordView and
 * remove also tell registered listeners.
 */
package com.obdato.functional.property_business.viewed_properties.domain.internal

import android.content.SharedPreferences
import com.belvelix.realtor_core.di.DefaultPrefs
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.ViewStatistics
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.utils.Strings
import com.obdato.functional.property_business.viewed_properties.domain.OnViewedPropertiesChangedListener
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentListingsStore @Inject constructor(@DefaultPrefs private val sharedPreferences: SharedPreferences) {
    /**
     * In-memory mirror of storage, keyed by the index parsed from each stored key. An empty map is
     * read as "not loaded", so refresh rereads preferences on every call while no valid entry
     * exists. getEntries hands out this same instance, so callers' changes alter the cache
     * directly.
     */
    private var recentListings: MutableMap<PropertyIndex, ViewStatistics> = LinkedHashMap()
    /**
     * Called by notifyListeners in the order they were added; adding the same listener twice makes
     * it run twice.
     */
    private val listeners: MutableList<OnViewedPropertiesChangedListener> = ArrayList()

    /**
     * Returns the index for the stored key, or null if it has no ID.
     */
    private fun buildIndex(
        listingIdKey: String,
        entry: ViewStatistics,
    ): PropertyIndex? {
        // An unprefixed numeric key such as "123" yields a for_sale index with property id "123";
        // non-numeric ids throw here, and refresh catches that.
        val item = parseKey(listingIdKey)
        // A spec id alone does not count: "_nhs_0:0:S" parses to only specId "S", so refresh drops
        // that entry.
        val hasId = (
            Strings.isNonEmpty(item.propertyId) || Strings.isNonEmpty(item.listingId) || Strings.isNonEmpty(item.planId)
        )

        if (!hasId) return null

        // Stamps the last view time onto the index so the cached key carries it.
        item.sortKey = entry.lastViewedDate
        return item
    }

    /**
     * Key for items whose status is not known.
     */
    private fun keyFor(item: PropertyIndex) =
        when {
            // Checks run in order, so a plan id wins over every other id; an index with only
            // property id "7" gives "_p_7", and one with no ids gives an empty string.
            Strings.isNonEmpty(item.planId) -> buildPlanKey(item)
            Strings.isNonEmpty(item.specId) -> buildFullKey(item)
            Strings.isNonEmpty(item.listingId) && Strings.isNonEmpty(item.propertyId) -> buildPropertyListingKey(item)
            Strings.isNonEmpty(item.propertyId) -> buildPropertyKey(item)
            else -> ""
        }

    /**
     * Refreshes first, then sorts by PropertyIndex's own ordering; recordView evicts the last
     * element of this array.
     */
    private fun sortedKeys(): Array<PropertyIndex> {
        refresh()
        val sorted = recentListings.keys.toMutableList()
        sorted.sort()
        return sorted.toTypedArray()
    }

    private fun loadEntries(): Map<String, ViewStatistics> {
        try {
            // Missing preference falls back to an empty JSON object, so a first run yields an
            // empty map.
            val listingIdsStr = sharedPreferences.getString("recent", "{}")
            // Only JsonIOException is caught below. Malformed JSON from Gson throws a different
            // exception, which reaches the caller; in refresh that clears the stored listings.
            val listingIdsJson = gson.fromJson(listingIdsStr, JsonObject::class.java)
            // Each value is parsed on its own so that a JsonIOException on one entry skips only
            // that entry.
            val timestamps = HashMap<String, ViewStatistics>(listingIdsJson.keySet().size)
            for (entry in listingIdsJson.entrySet()) {
                // Parse individual recently viewed listing
                try {
                    timestamps[entry.key] = gson.fromJson(entry.value, ViewStatistics::class.java)
                } catch (e: JsonIOException) {
                    RealtorLog.e(logTag, "Failed to deserialize recently viewed listing", e)
                }
            }
            return timestamps
        } catch (e: JsonIOException) {
            RealtorLog.e(logTag, "Failed to deserialize recently viewed listings", e)
            return HashMap()
        }
    }

    /**
     * After this the cache is empty and the preference is gone, so the next getEntries reloads
     * from "{}" and starts over.
     */
    private fun clearOnError(e: Exception) {
        RealtorLog.e(logTag, "16:Exception getting recent listings count", e)
        sharedPreferences.edit().remove("recent").apply()
        recentListings = HashMap()
    }

    /**
     * Removes those entries older than 90 days from storage
     * and those with no id
     * and limits the list to 500 items
     */
    private fun refresh(force: Boolean = false) {
        try {
            // Only the first call, or one made while the cache is empty, does any work.
            if (recentListings.isNotEmpty() && !force) return

            var modified = false
            val freshList = LinkedHashMap<PropertyIndex, ViewStatistics>()

            // A copy, so entries can be removed while iterating and the result saved without
            // touching loadEntries' map.
            val stored = HashMap(loadEntries())
            // Keyed by view time in reverse, so iteration runs newest first. Entries sharing the
            // same millisecond keep only the last index processed, so evictOldest counts distinct
            // timestamps.
            val timeToKey = TreeMap<Long, PropertyIndex>(Collections.reverseOrder())
            // Several stored keys can parse to equal indexes; all of them are remembered so
            // eviction can delete each one from storage.
            val storedKeyOf = HashMap<PropertyIndex, MutableList<String>>()

            val storedKeys = stored.keys.iterator()
            while (storedKeys.hasNext()) {
                val listingId = storedKeys.next()
                // Removing from the map only through the iterator keeps this loop valid while
                // `stored` shrinks.
                val stat = stored[listingId] ?: continue
                // Uses lastViewedDate as epoch milliseconds.
                val tooOld = isOlderThanNinetyDays(stat.lastViewedDate)
                if (tooOld) {
                    modified = true
                    storedKeys.remove()
                    continue
                }

                val index = buildIndex(listingId, stat)
                if (index == null) {
                    modified = true
                    storedKeys.remove()
                    continue
                }
                // With duplicate indexes the later statistics overwrite the earlier ones here,
                // while both stored keys stay listed.
                freshList[index] = stat
                storedKeyOf.getOrPut(index) { ArrayList() }.add(listingId)
                timeToKey[stat.lastViewedDate] = index
            }

            // evict when over 500 items
            val totalItems = freshList.size > 500

            // True only when more than 500 indexes survived; with 503 the three with the oldest
            // timestamps are dropped.
            if (totalItems) {
                evictOldest(freshList, timeToKey)
                // Drops from `stored` every string key whose index was evicted, so the saved JSON
                // matches the cache.
                storedKeyOf.filterKeys { !freshList.containsKey(it) }.values.flatten().forEach { stored.remove(it) }
                modified = true
            }

            // A clean load writes nothing; a write happens only when an entry was aged out, lacked
            // an id or was evicted.
            if (modified) {
                save(stored) // removes entries older than 90 days
            }

            // The cache is replaced only after every step succeeded; any exception goes to
            // clearOnError instead.
            recentListings = freshList
        } catch (e: Exception) {
            // A key that is not numeric makes parseKey throw NumberFormatException, and ending up
            // here wipes the stored recent listings.
            clearOnError(e)
        }
    }

    /**
     * Computes the primary key to store.
     */
    private fun toStorageKey(item: PropertyIndex): String =
        when (item.propertyStatus) {
            // Both statuses share one key scheme, so the status itself is not written for them.
            PropertyStatus.for_sale, PropertyStatus.ready_to_build ->
                when {
                    // Example: listing "9", plan "5", spec "S" and no property id give
                    // "_nh4s_:0:9:5:S".
                    hasAllIds(item) -> buildNh4sKey(item)
                    Strings.isNonEmpty(item.planId) -> buildPlanKey(item)
                    Strings.isNonEmpty(item.specId) -> buildFullKey(item)
                    // A bare property id goes under the "_nh_" prefix, which parseKey reads back
                    // as ready_to_build with plan and property id both set to that number.
                    Strings.isNullOrEmpty(item.listingId) -> buildReadyToBuildKey(item)
                    else -> buildPropertyListingKey(item)
                }

            // Example: property "12" with no listing gives "_r_12:0"; parseKey turns the 0 back
            // into a null listing id.
            PropertyStatus.for_rent -> "_r_${item.propertyId}:${if (item.listingId.isNullOrEmpty()) 0 else item.listingId}"
            // These three statuses collapse to "_p_<property>", which parseKey reads back as
            // not_for_sale.
            PropertyStatus.recently_sold,
            PropertyStatus.just_taken_off_market,
            PropertyStatus.not_for_sale,
            -> buildPropertyKey(item)
            else -> keyFor(item)
        }

    /**
     * Runs synchronously on the caller's thread, after storage has been written.
     */
    private fun notifyListeners(
        propertyIndex: PropertyIndex,
        isViewed: Boolean,
    ) = listeners.forEach { listener ->
        listener.onViewedPropertiesChanged(propertyIndex, isViewed)
    }

    private fun persist(entries: String) {
        val editor = sharedPreferences.edit()
        editor.putString("recent", entries)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * Serializes a map of KEY -> { dates, count, status, id }
     * and writes it to the preferences.
     */
    private fun save(entries: Map<String, ViewStatistics>) {
        // Writes the whole map as a replacement for the stored object, so any key absent from
        // `entries` is deleted.
        try {
            val updatedListingsJson = JsonObject()
            for ((key, value) in entries) {
                try {
                    // Each value goes to a JSON string and back to a JsonObject so it can be added
                    // as a tree; an entry failing with JsonIOException is left out while the rest
                    // are written.
                    val parsed = gson.toJson(value)
                    updatedListingsJson.add(key, gson.fromJson(parsed, JsonObject::class.java))
                } catch (e: JsonIOException) {
                    RealtorLog.e(logTag, "Failed to serialize recently viewed listing", e)
                }
            }
            val updatedListings = updatedListingsJson.toString()
            persist(updatedListings)
        } catch (e: JsonIOException) {
            RealtorLog.e(logTag, "Failed to serialize recently viewed listings", e)
        }
    }

    // keeps the 500 newest entries, the map is ordered newest first
    private fun evictOldest(
        entryIds: MutableMap<PropertyIndex, ViewStatistics>,
        entryIdsInDateOrder: TreeMap<Long, PropertyIndex>,
    ) {
        // The timestamp map is newest first, so drop(500) skips the 500 newest and every index
        // after them is removed.
        entryIdsInDateOrder.values.drop(500).forEach { entryIds.remove(it) }
    }

    fun addListener(listener: OnViewedPropertiesChangedListener) {
        listeners.add(listener)
    }

    /**
     * Only a missing property id is written as 0; parseKey splits this on ":" into five parts.
     */
    fun buildNh4sKey(item: PropertyIndex): String {
        val propertyId = if (item.propertyId.isNullOrEmpty()) 0 else item.propertyId
        return "_nh4s_:$propertyId:${item.listingId}:${item.planId}:${item.specId}"
    }

    /**
     * Goes through getEntries, so it may load and clean up storage first.
     */
    fun size() = getEntries().size

    /**
     * Parses the key that setHotLdp stored back into an index.
     */
    fun getHotLdpIndex(): PropertyIndex {
        val storedKey = sharedPreferences.getString("recent_hot_ldp", "")
        return parseKey(storedKey.orEmpty())
    }

    fun getEntries(): MutableMap<PropertyIndex, ViewStatistics> {
        refresh()
        return recentListings
    }

    fun incrementHotViewCount(hotLdp: PropertyIndex) {
        // Does nothing when the index is not cached; otherwise the cached object is changed in
        // place and then written under its computed key.
        getEntries()[hotLdp]?.let {
            it.increaseHotViewedTimesBy(1)

            // Rebuilt from preferences rather than the cache so that stored keys which did not
            // reach the cache are saved again unchanged.
            val recentListings = HashMap(loadEntries())
            val hotLdpKey = toStorageKey(hotLdp)
            try {
                recentListings[hotLdpKey] = it
                save(recentListings)
            } catch (e: Throwable) {
                RealtorLog.d(logTag, e.message)
            }
        }
    }

    /**
     * Checks whether the plan, spec and listing IDs are all set.
     */
    fun hasAllIds(item: PropertyIndex) =
        !Strings.isNullOrEmpty(item.planId) && !Strings.isNullOrEmpty(item.specId) && !Strings.isNullOrEmpty(item.listingId)

    /**
     * Returns true if the item is removed (it exists)
     */
    fun remove(item: PropertyIndex): Boolean {
        // Loads the cache first; an index absent from it returns false without reading storage.
        val recentListings = getEntries()

        if (!recentListings.containsKey(item)) return false

        val listingsJson = HashMap(loadEntries())

        // 1. find the stored key that parses to the item
        val modified = listingsJson.keys.toMutableList().iterator()

        var removed = false
        while (modified.hasNext()) {
            val key = modified.next()
            // Only the first stored key that parses to an equal index is removed; other keys
            // parsing to the same index stay stored.
            val pair = parseKey(key)
            if (pair == item) {
                modified.remove()
                listingsJson.remove(key)
                removed = true
                break
            }
        }

        // 2. quit if it was never found in storage
        if (!removed) return false

        // 3. remove from memory
        recentListings.remove(item)

        // Storage is saved only after the cache entry is gone, and listeners hear about it last.
        save(listingsJson)

        notifyListeners(item, false)

        return true
    }

    fun removeListener(listener: OnViewedPropertiesChangedListener) {
        listeners.remove(listener)
    }

    /**
     * Same reload-change-save steps as incrementHotViewCount, only clearing the hot view count
     * instead.
     */
    fun resetHotViewCount(hotLdp: PropertyIndex) {
        getEntries()[hotLdp]?.let {
            it.resetHotViewedTimesBy()

            val recentListings = HashMap(loadEntries())
            val hotLdpKey = toStorageKey(hotLdp)
            try {
                recentListings[hotLdpKey] = it
                save(recentListings)
            } catch (e: Throwable) {
                RealtorLog.d(logTag, e.message)
            }
        }
    }

    /**
     * Stores a storage key, not the index; commit writes synchronously, unlike persist, and its
     * result is not checked.
     */
    fun setHotLdp(propertyIndex: PropertyIndex) {
        val storageKey = toStorageKey(propertyIndex)
        val editor = sharedPreferences.edit()
        editor.putString("recent_hot_ldp", storageKey)
        editor.commit()
    }

    /**
     * Same steps as incrementHotViewCount, setting the commute-time flag on the cached entry.
     */
    fun updateCommuteTimeShown(
        hotLdp: PropertyIndex,
        hasShownCommuteTime: Boolean,
    ) {
        getEntries()[hotLdp]?.let {
            it.setShownCommuteTime(hasShownCommuteTime)

            val recentListings = HashMap(loadEntries())
            val hotLdpKey = toStorageKey(hotLdp)
            try {
                recentListings[hotLdpKey] = it
                save(recentListings)
            } catch (e: Throwable) {
                RealtorLog.d(logTag, e.message)
            }
        }
    }

    fun recordView(
        item: PropertyIndex?,
        displayName: String?,
    ) {
        // we can't lookup or store a nullable index
        if (item == null) return
        // An index needs a property id or a plan id to be recorded; listing or spec ids alone are
        // ignored.
        if (Strings.isNullOrEmpty(item.propertyId) && Strings.isNullOrEmpty(item.planId)) return

        // if it doesn't exist, save it
        // if it does, increment the view count
        // we always update the date

        // 1. Load from disk
        val stored = HashMap(loadEntries())

        // 2. load from memory
        val cache = getEntries()

        // 3. update the viewed counts
        try {
            val now = Date()

            // Computes the key to store the entry.
            val key = toStorageKey(item)
            // Looked up by index equality against the caller's index, not the stored key.
            val existing = cache[item]
            val entry: ViewStatistics =
                if (existing == null) {
                    val fresh = ViewStatistics(now, now, 1)
                    fresh.setRecordStatus(ViewStatistics.mapStatus(item))
                    // set display name
                    fresh.displayName = displayName
                    fresh
                } else {
                    existing.setLastViewedDate(now).increaseViewedTimesBy(1)
                    // Removed so the entry is reinserted below under the reparsed index, moving it
                    // to the end of the cache with its new sort key.
                    cache.remove(item)
                    existing
                }

            // save to disk
            stored[key] = entry
            save(stored)

            // The cache key is rebuilt from the storage string so it matches what refresh would
            // produce from disk, not the caller's index.
            val sortKey = parseKey(key)
            sortKey.sortKey = entry.lastViewedDate
            cache[sortKey] = entry

            // cull
            while (size() > 500) {
                // Each pass re-sorts and removes the last sorted key, from both storage and cache,
                // until 500 remain or that key is not found in storage.
                if (!remove(sortedKeys()[size() - 1])) break
            }

            // Called only after saving and culling succeed.
            notifyListeners(item, true)
        } catch (e: Throwable) {
            // Any failure, including a NumberFormatException from parseKey, reaches the caller as
            // IllegalArgumentException with the original as its cause.
            throw IllegalArgumentException(e)
        }
    }

    companion object {
        private val logTag = RecentListingsStore::class.java.simpleName

        /**
         * One shared Gson with default settings serves loading and saving.
         */
        private val gson = Gson()

        /**
         * Example: property "3", no listing, spec "S" gives "_nhs_3:0:S", which parseKey reads
         * back with a null listing id.
         */
        private fun buildFullKey(item: PropertyIndex) =
            StringBuilder()
                .apply {
                    append("_nhs_")
                    // missing ids are written as 0
                    if (item.propertyId.isNullOrEmpty()) append(0) else append(item.propertyId)
                    append(":")
                    if (item.listingId.isNullOrEmpty()) append(0) else append(item.listingId)
                    append(":").append(item.specId)
                }.toString()

        /**
         * [PropertyIndex] to a key used for disk storage...
         */
        private fun buildPlanKey(item: PropertyIndex) = "_nh_${item.planId}"

        /**
         * Generic non-listing.
         */
        private fun buildPropertyKey(item: PropertyIndex) = "_p_${item.propertyId}"

        /**
         * Property with listing.
         */
        private fun buildPropertyListingKey(it: PropertyIndex) = "_p4s_${it.propertyId}:${it.listingId}"

        /**
         * Shares the "_nh_" prefix with buildPlanKey, so parseKey cannot tell the two apart.
         */
        private fun buildReadyToBuildKey(item: PropertyIndex) = "_nh_${item.propertyId}"

        /**
         * Returns true if the date is older than 90 days.
         */
        private fun isOlderThanNinetyDays(viewTime: Long): Boolean {
            val diff = Date().time - viewTime
            // Integer division truncates: an entry 90 days and 23 hours old counts as 90 days and
            // is kept; a future view time gives a negative count and is kept too.
            val days = (diff / (1000 * 60 * 60 * 24))
            return days > 90L
        }

        /**
         * Parses a storage key back into a [PropertyIndex].
         */
        private fun parseKey(it: String): PropertyIndex {
            // default status is for sale
            var key = PropertyStatus.for_sale
            // Zero means absent: only positive ids become strings in the result, and zero or
            // negative ones become null.
            var propertyId = 0L
            var listingId = 0L
            var planId = 0L
            var specId: String? = null

            if (it.startsWith("_r_")) {
                key = PropertyStatus.for_rent

                val extracted = it.substring(3)
                // Trailing empty pieces are dropped, so "_r_12:" becomes one part and the ids stay
                // 0.
                val split = extracted.split(":".toRegex()).dropLastWhile { it.isEmpty() }

                // Any other part count leaves every id 0, so refresh later drops the entry for
                // having no id.
                if (split.size == 2) {
                    propertyId = split[0].toLong()
                    listingId = split[1].toLong()
                }
            } else if (it.startsWith("_nh4s_")) {
                key = PropertyStatus.for_sale

                // The prefix is not stripped first, so a valid key has five parts and the ids sit
                // at positions 1 to 4.
                val split = it.split(":".toRegex()).dropLastWhile { it.isEmpty() }

                if (split.size != 5) {
                    // not valid
                } else {
                    propertyId = split[1].toLong()
                    listingId = split[2].toLong()
                    planId = split[3].toLong()
                    // The spec id is kept as text and may be any string.
                    specId = split[4]
                }
            } else if (it.startsWith("_p_")) {
                // generic match
                key = PropertyStatus.not_for_sale

                val extracted = it.substring(3)
                // A non-numeric remainder throws NumberFormatException, which is left to the
                // caller.
                propertyId = extracted.toLong()
            } else if (it.startsWith("_nh_")) {
                // new home -- for ready to build
                key = PropertyStatus.ready_to_build

                val extracted = it.substring(4)
                // The same number fills both the plan and the property id.
                planId = extracted.toLong()
                propertyId = extracted.toLong()
            } else if (it.startsWith("_nhs_")) {
                key = PropertyStatus.for_sale

                val extracted = it.substring(5)
                val split = extracted.split(":".toRegex()).dropLastWhile { it.isEmpty() }

                if (split.size == 3) {
                    propertyId = split[0].toLong()
                    listingId = split[1].toLong()
                    specId = split[2]
                }
            } else if (it.startsWith("_p4s_")) {
                key = PropertyStatus.for_sale

                val extracted = it.substring(5)
                val split = extracted.split(":".toRegex()).dropLastWhile { it.isEmpty() }

                if (split.size == 2) {
                    propertyId = split[0].toLong()
                    listingId = split[1].toLong()
                }
            } else {
                // unprefixed keys hold only the property id
                key = PropertyStatus.for_sale
                // The whole key must be a number here, or this throws.
                propertyId = it.toLong()
            }

            // Ids come back as decimal strings, so "007" stored as an id returns as "7".
            return PropertyIndex(
                key,
                if (propertyId > 0) propertyId.toString() else null,
                if (listingId > 0) listingId.toString() else null,
                if (planId > 0) planId.toString() else null,
                specId,
                null,
            )
        }
    }
}
