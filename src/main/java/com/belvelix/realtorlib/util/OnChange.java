/*
 * Declares the change-notification contracts: a Listener receives a value, a Manager registers
 * listeners and passes values to them, and an ExclusiveManager also keeps a separate list of
 * exclusive listeners.
 */
package com.belvelix.realtorlib.util;

public interface OnChange {

    public static interface Manager<T> {
        void addListener(Listener<T> OnChangeListener);

        void removeListener(Listener<T> onChangeListener);

        void informChange(T t);
    }

    public static interface ExclusiveManager<T> extends Manager<T> {
        void addExclusiveListener(Listener<T> onChangeListener);

        void removeExclusiveListener(Listener<T> onChangeListener);

        void removeAllExclusiveListeners();
    }

    public static interface Listener<T> {
        void onChange(T t);

    }
}
