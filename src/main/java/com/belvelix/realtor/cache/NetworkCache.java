package com.belvelix.realtor.cache;

import com.google.inject.Inject;

/**
 * No fallback, so every get is a live HTTP request and store keeps nothing.
 */
public class NetworkCache extends CacheImpl {
  @Inject
  public NetworkCache(NetworkStorage storage) {
    super(storage);
  }
}
