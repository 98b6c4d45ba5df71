/*
 * Disk-backed cache that fetches and saves through NetworkCache on a miss.
 */
package com.belvelix.realtor.cache;

import com.google.inject.Inject;

public class FileCache extends CacheImpl {
  @Inject
  FileCache(FileStorage storage, NetworkCache fallback) {
    super(storage, fallback);
  }
}
