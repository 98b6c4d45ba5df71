/*
 * Keeps a duplicate-free list of change listeners, guarded by this object's lock, and pushes a
 * value to each of them. Adding and removing are synchronized. informChange copies the list under
 * the lock and then calls the listeners outside it, so a listener may add or remove listeners
 * without changing the current round.
 */
package com.belvelix.realtor.util;

import java.util.ArrayList;
import java.util.List;

public class OnChangeObserver<T> implements OnChange.Observer<T> {

    private List<OnChange.Listener<T>> listenerList = new ArrayList<OnChange.Listener<T>>();

    @Override
    public synchronized void addListener(OnChange.Listener<T> listener) {
        // Nulls are ignored, and a listener already present by equals is not added twice.
        if (listener != null && !listenerList.contains(listener)) listenerList.add(listener);
    }

    @Override
    public synchronized void removeListener(OnChange.Listener<T> listener) {
        if (listener != null) listenerList.remove(listener);
    }

    /**
     * Notify all listeners.
     *
     * @param data The data to send to the listeners
     */
    public void informChange(final T data) {
        OnChange.Listener<T>[] ll = getListeners();

        for (OnChange.Listener<T> l : ll) {
            l.onChange(data);
        }
    }

    private synchronized OnChange.Listener<T>[] getListeners() {
        OnChange.Listener<T>[] ll = listenerList.toArray(new OnChange.Listener[listenerList.size()]);
        return ll;
    }
}
