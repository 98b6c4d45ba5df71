/*
 * Storage backend: get passes a value to a procedure; store persists it and returns it.
 */
package com.belvelix.realtorlib.cache;

import com.belvelix.realtorlib.util.Procedure;

public interface Storage<T> {
    <V> V get(String key, Procedure<T, V> procedure);

    boolean isLocal();

    boolean has(String key);

    T store(String key, T value);
}
