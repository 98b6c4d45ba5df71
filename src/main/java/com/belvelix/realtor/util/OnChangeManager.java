package com.belvelix.realtor.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of an observed value and tells each of them of a change.
 */
public class OnChangeManager<T> implements OnChange.Observer<T> {
    private final List<OnChange.Listener<T>> listenerList = new ArrayList<OnChange.Listener<T>>();

    @Override
    synchronized public void addListener(OnChange.Listener<T> onChangeListener) {
        // null prevention, dupes prevention
        if (onChangeListener != null && !listenerList.contains(onChangeListener)) {
            listenerList.add(onChangeListener);
        }
    }

    @Override
    synchronized public void removeListener(OnChange.Listener<T> onChangeListener) {
        if (onChangeListener != null) {
            listenerList.remove(onChangeListener);
        }
    }

    /**
     * Not synchronized: listeners run on a snapshot, so they may add or remove listeners from
     * onChange.
     */
    public void informChange(T t) {
        for (OnChange.Listener<T> listener : getListeners()) {
            listener.onChange(t);
        }
    }

    synchronized private List<OnChange.Listener<T>> getListeners() {
        return new ArrayList<OnChange.Listener<T>>(listenerList);
    }
}
