/*
 * Two-level cache: reads try its own storage first, and on a miss ask an optional fallback cache,
 * whose results are stored into the first level before reaching the caller's handler.
 */
package com.belvelix.realtorlib.cache;

import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

class CacheImpl extends Cache<HttpResponseData> {
    Storage<HttpResponseData> storage;
    private Cache<HttpResponseData> fallbackCache;

    CacheImpl(Storage<HttpResponseData> storage, Cache<HttpResponseData> fallback) {
        this.storage = storage;
        this.fallbackCache = fallback;
    }

    public CacheImpl(Storage<HttpResponseData> storage) {
        this(storage, null);
    }

    public <V> V get(final String url, final Procedure<HttpResponseData, V> handler) {
        V v = storage.get(url, handler);
        // A null from storage counts as a miss, so a handler that returns null also triggers the
        // fallback.
        if (v == null && fallbackCache != null) {
            v = fallbackCache.get(url, new Procedure<HttpResponseData, V>() {
                @Override
                public V run(HttpResponseData responseData) {
                    // Storing first means the handler sees the stored copy, such as a FileStorage
                    // response carrying the file path, and the next get hits locally.
                    return handler.run(storage.store(url, responseData));
                }});
        }
        return v;
    }

    @Override
    public boolean isCached(String url) {
        // Non-local storage is never asked has(), because NetworkStorage throws there.
        return (storage.isLocal() && storage.has(url))
                || (fallbackCache != null && fallbackCache.isCached(url));
    }
}
