/*
 * Keeps a one-to-one mapping in two hash maps, one from keys to values and one from values back to
 * keys, so lookups work in both directions. The put and remove methods update both maps together,
 * keeping each the mirror of the other.
 */
package com.belvelix.realtor_core.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class BiHashMap<K, V> {

    private HashMap<K, V> mKMap;
    private HashMap<V, K> mVMap;

    public BiHashMap() {
        mKMap = new HashMap<>();
        mVMap = new HashMap<>();
    }

    public boolean containsKey(K key)
    {
        return mKMap.containsKey(key);
    }

    public boolean containsValue(V value)
    {
        return mVMap.containsKey(value);
    }

    public V get(K key)
    {
        return mKMap.get(key);
    }

    public K getInverse(V value)
    {
        return mVMap.get(value);
    }

    public Set<K> keySet()
    {
        // The returned view is read-only, so callers cannot remove a key from one map only.
        return Collections.unmodifiableSet(mKMap.keySet());
    }

    public void put(K key, V value)
    {
        if (key == null)
            throw new NullPointerException("Key can not be null");

        if (value == null)
            throw new NullPointerException("Value can not be null");

        // Drops the key's old pairing, then the value's old pairing: with a->1 and b->2, put(a, 2)
        // removes 1 and b, leaving only a->2.
        remove(key);
        mKMap.remove(mVMap.remove(value));
        mKMap.put(key, value);
        mVMap.put(value, key);
    }

    public V remove(K key)
    {
        // For an absent key the value is null, and removing null from the inverse map changes
        // nothing because put never stores null.
        V value = mKMap.get(key);
        mVMap.remove(value);
        return mKMap.remove(key);
    }

    public Set<V> values()
    {
        return Collections.unmodifiableSet(mVMap.keySet());
    }

}
