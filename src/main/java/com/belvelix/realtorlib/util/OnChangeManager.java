/*
 * Passes change values to registered listeners, but while any exclusive listener is registered
 * only the most recently added one receives the value, and the value is held as delayedChange.
 * Removing exclusive listeners replays a held value through informChange, so it reaches the next
 * exclusive listener or, if none remain, the ordinary ones. Registration methods are synchronized;
 * informChange is not, but it reads the listeners through synchronized snapshot copies.
 */
package com.belvelix.realtorlib.util;

import java.util.ArrayList;
import java.util.List;

public class OnChangeManager<T> implements OnChange.ExclusiveManager<T> {
    private List<OnChange.Listener<T>> listenerList;
    private List<OnChange.Listener<T>> exclusiveListenerList;

    /**
     * True while the latest value went to an exclusive listener and still awaits a replay; cleared
     * once a value reaches the ordinary listeners.
     */
    private volatile boolean informDelayed;
    private volatile T delayedChange;

    public OnChangeManager() {
        listenerList = new ArrayList<OnChange.Listener<T>>();
        exclusiveListenerList = new ArrayList<OnChange.Listener<T>>();
    }

    @Override
    synchronized public void addListener(OnChange.Listener<T> onChangeListener) {
        // null prevention, dupes prevention
        if (onChangeListener != null && listenerList.contains(onChangeListener) == false) {
            listenerList.add(onChangeListener);
        }
    }

    @Override
    synchronized public void removeListener(OnChange.Listener<T> onChangeListener) {
        // null prevention
        if (onChangeListener != null) {
            listenerList.remove(onChangeListener);
        }
    }

    @Override
    synchronized public void addExclusiveListener(OnChange.Listener<T> onChangeListener) {
        // null prevention, dupes prevention
        if (onChangeListener != null && exclusiveListenerList.contains(onChangeListener) == false) {
            exclusiveListenerList.add(onChangeListener);
        }
    }

    /**
     * Remove the exclusive listener and all that followed it.
     */
    @Override
    synchronized public void removeExclusiveListener(OnChange.Listener<T> onChangeListener) {
        // null prevention
        if (onChangeListener != null) {
            // Removes the given listener and every one added after it; with [A, B, C], removing B
            // leaves [A]. An unregistered listener changes nothing and triggers no replay.
            int start = exclusiveListenerList.indexOf(onChangeListener);
            if (start != -1) {
                // A snapshot is iterated, so removing from the live list does not shift the
                // indexes still to be visited.
                OnChange.Listener<T>[] listeners = getExclusiveListeners();
                for (int i = start; i < listeners.length; ++i) {
                    exclusiveListenerList.remove(listeners[i]);
                }
                // Replays a held value to the new last exclusive listener, here A, or to the
                // ordinary listeners if none remain.
                informDelayedChange();
            }
        }
    }

    @Override
    synchronized public void removeAllExclusiveListeners() {
        exclusiveListenerList.clear();
        informDelayedChange();
    }

    @Override
    public void informChange(T t) {
        // Earlier exclusive listeners never receive the value while a later one is registered.
        OnChange.Listener<T> last = getLastExclusiveListener();
        if (last != null) {
            informDelayed = true;
            delayedChange = t;
            last.onChange(t);
        } else {
            informDelayed = false;
            delayedChange = null;

            // Listeners are called from a snapshot array, so one that adds or removes listeners
            // inside onChange does not disturb this loop.
            OnChange.Listener<T>[] listeners = getListeners();

            for (OnChange.Listener<T> listener : listeners) {
                listener.onChange(t);
            }
        }
    }

    private void informDelayedChange() {
        // Does nothing unless the latest value was taken by an exclusive listener.
        if (informDelayed == true) {
            informChange(delayedChange);
        }
    }

    synchronized private OnChange.Listener<T>[] getListeners() {
        OnChange.Listener<T>[] arrayType = new OnChange.Listener[listenerList.size()];
        return listenerList.toArray(arrayType);
    }

    synchronized private OnChange.Listener<T>[] getExclusiveListeners() {
        OnChange.Listener<T>[] arrayType = new OnChange.Listener[exclusiveListenerList.size()];
        return exclusiveListenerList.toArray(arrayType);
    }

    synchronized private OnChange.Listener<T> getLastExclusiveListener() {

        int length = exclusiveListenerList.size();
        if (length > 0) {
            return exclusiveListenerList.get(length - 1);
        } else {
            return null;
        }
    }

}
