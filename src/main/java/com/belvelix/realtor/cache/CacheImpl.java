/*
 * Read-through cache for HTTP responses: a lookup asks its own storage, and on a null result asks
 * the fallback cache, storing what the fallback yields before passing it to the handler.
 */
package com.belvelix.realtor.cache;

import com.belvelix.realtorlib.cache.Storage;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

public class CacheImpl implements Cache<HttpResponseData> {
  private Storage<HttpResponseData> storage;
  private Cache<HttpResponseData> fallback;

  public CacheImpl(Storage<HttpResponseData> storage, Cache<HttpResponseData> fallback) {
    this.storage = storage;
    this.fallback = fallback;
  }

  public CacheImpl(Storage<HttpResponseData> storage) {
    this(storage, null);
  }

  public <V> V get(final String url, final Procedure<HttpResponseData, V> handler) {
    V v = storage.get(url, handler);

    // The test is on the handler's return value, so a handler that returns null for a stored entry
    // also triggers the fallback.
    if (v == null && fallback != null) {
      v = fallback.get(url, new Procedure<HttpResponseData, V>() {
        public V run(HttpResponseData result) {
          return handler.run(storage.store(url, result));
        }
      });
    }

    return v;
  }

  public boolean isCached(String key) {
    // Non-local storage never counts as cached, and short-circuiting keeps has() from being called
    // on it.
    return (storage.isLocal() && storage.has(key)) || (fallback != null && fallback.isCached(key));
  }
}
