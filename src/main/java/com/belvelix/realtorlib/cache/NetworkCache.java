/*
 * Network-only cache with no fallback, so every get issues an HTTP request.
 */
package com.belvelix.realtorlib.cache;

class NetworkCache extends CacheImpl {
    public NetworkCache(NetworkStorage storage) {
        super(storage);
    }
}
