package com.belvelix.realtor.cache;

import com.belvelix.realtorlib.util.Procedure;

/**
 * In CacheImpl, a null from get makes the cache try its fallback.
 */
public interface Cache<T> {
   <V> V get(String key, Procedure<T, V> handler);

  /**
   * Whether the key is held in a local storage of this cache or its fallbacks.
   */
  boolean isCached(String key);
}
