package com.torsazo.sdk.internal

import androidx.collection.LruCache
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An in-memory cache for tile data that provides lookup and retrieval functionality.
 * Keys start with the layer type and zoom level, which allows lookups by prefix matching.
 *
 * All operations are guarded by a Mutex, and modifications are announced through a SharedFlow.
 */
internal class TileCache(size: Int): LruCache<String, List<MapFeature>>(size), TileOverlayMarker {

    /**
     * Mutex to ensure thread safety when accessing the cache from multiple coroutines.
     */
    private val mutex = Mutex()

    /**
     * SharedFlow to notify observers when the cache is modified.
     * Emits the key of the modified entry.
     */
    val events = MutableSharedFlow<String>()

    /**
     * Safely puts a value in the cache and emits an event.
     * 
     * @param key The cache key
     * @param value The list of MapFeature objects to cache
     */
    suspend fun putAndEmit(key: String, value: List<MapFeature>) {
        // The event is emitted while the lock is still held. emit suspends until every subscriber
        // is ready for it, so a slow collector delays all other cache calls, and a collector that
        // calls back into this cache can stall.
        mutex.withLock {
            put(key, value)
            events.emit(key)
        }
    }

    /**
     * Safely gets all present values for the given keys.
     * 
     * @param keys The keys to look up
     * @return A list of all MapFeature objects found in the cache for the given keys
     */
    suspend fun getAllPresent(keys: Collection<String>): List<MapFeature> = mutex.withLock {
        // Absent keys are skipped. A key listed twice adds its features twice.
        keys.mapNotNull { key: String -> get(key) }.flatten()
    }

    /**
     * Safely clears the cache.
     */
    suspend fun clear() {
        mutex.withLock {
            // No event is emitted for cleared entries.
            evictAll()
        }
    }

    /**
     * Safely finds keys that are missing from the cache.
     * 
     * @param keys List of keys to check
     * @return List of keys that are not present in the cache
     */
    suspend fun findMissing(keys: ArrayList<String>): ArrayList<String> = mutex.withLock {
        // get marks present keys as recently used, so this check also delays their eviction. Order
        // and duplicates of the input are kept.
        keys.filterTo(ArrayList()) { key: String -> get(key) == null }
    }

    /**
     * Safely checks if all keys are present in the cache.
     * 
     * @param keys The keys to check
     * @return True if all keys are present, false otherwise
     */
    suspend fun containsAll(keys: Collection<String>): Boolean = mutex.withLock {
        // An empty collection yields true.
        keys.all { key -> get(key) != null }
    }

    /**
     * Safely gets a list of MapFeature objects for the given key.
     * 
     * @param key The cache key
     * @return The list of MapFeature objects, or null if not found
     */
    suspend fun getList(key: String) = mutex.withLock {
        get(key)
    }

    /**
     * Safely iterates through cache entries with a specific prefix and matches property values.
     * Property values are compared by equality.
     * 
     * @param prefix The key prefix to filter by
     * @param propertyKey The property key to match
     * @param propertyValue The property value to match
     * @return Pair of the found key and MapFeature, or null if not found
     */
    suspend fun findEntry(
        prefix: String,
        propertyKey: String,
        propertyValue: Any?
    ): Pair<String, MapFeature>? = mutex.withLock {
        // The "/" is appended so that prefix "a/1" does not also select keys under "a/10".
        snapshot().keys.filter { key -> key.startsWith("$prefix/") }
            .let { keys -> snapshot().entries.filter { entry -> keys.contains(entry.key) } }
            .forEach { entry ->
                entry.value.forEach { mapFeature ->
                    if (mapFeature.properties[propertyKey] == propertyValue) {
                        // The first match wins and no later entries are scanned. Because of ==,
                        // an equal but distinct object also matches.
                        return@withLock Pair(entry.key, mapFeature)
                    }
                }
            }
        return@withLock null
    }

    /**
     * Safely gets all matching MapFeature objects for the given layer, feature, and zoom.
     * 
     * @param layer The tile layer
     * @param feature The MapFeature to match against
     * @param zoom The zoom level
     * @return List of matching Pair<key, MapFeature> entries
     */
    suspend fun getMatching(
        layer: TileLayer,
        feature: MapFeature,
        zoom: Int
    ): List<Pair<String, MapFeature>> = mutex.withLock {
        buildList {
            // The trailing slash stops zoom 1 from matching keys of zoom 10, so "type/1/" does not
            // match "type/10/…".
            val prefix = "${layer.config.type}/$zoom/"

            // Filter the keys based on the layer and zoom prefix
            val keys = snapshot().keys.filter { key -> key.startsWith(prefix) }

            snapshot().entries.filter { entry -> keys.contains(entry.key) }
                .forEach { entry ->
                    entry.value.forEach { mapFeature ->
                        if (feature.timestamp == mapFeature.timestamp) {
                            // One key can add several features when their timestamps are equal.
                            add(Pair(entry.key, mapFeature))
                        }
                    }
                }
        }
    }

    companion object {
        const val VERSION = 0
    }

}
