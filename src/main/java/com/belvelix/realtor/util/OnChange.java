package com.belvelix.realtor.util;

/**
 * Change notification contracts: an observer keeps listeners, and each listener is told of a
 * change.
 */
public interface OnChange {

    interface Listener<T> {
        void onChange(T t);
    }

    interface Observer<T> {
        void addListener(Listener<T> listener);

        void removeListener(Listener<T> listener);
    }
}
