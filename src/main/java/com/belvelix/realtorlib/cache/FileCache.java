/*
 * File-backed cache whose misses are fetched through a network cache and then written to file.
 */
package com.belvelix.realtorlib.cache;

class FileCache extends CacheImpl {
    FileCache(FileStorage storage, NetworkCache networkCache) {
        super(storage, networkCache);
    }
}
