/*
 * Defines the cache contract: get passes a cached or fetched value to a handler and returns the
 * handler's result, and isCached reports whether a key is available.
 */
package com.belvelix.realtorlib.cache;

import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

public abstract class Cache<T> {
    /**
     * FILE yields file storage chained to a network fallback; NETWORK yields network-only
     * fetching.
     */
    public static Cache<HttpResponseData> make(Type type) {
        Cache<HttpResponseData> cache = null;
        switch (type) {
        case FILE:
            cache = new FileCache(new FileStorage(), new NetworkCache(new NetworkStorage()));
            break;
        case NETWORK:
            cache = new NetworkCache(new NetworkStorage());
            break;
        }
        return cache;
    }

    public enum Type { FILE, NETWORK }

    public abstract <V> V get(String key, Procedure<T, V> handler);

    public abstract boolean isCached(String key);
}
