/*
 * Holds a value together with a flag, so a value set to null can be told apart from one never set.
 * The View subclass uses this to find a view by id once, from a root view, an activity or a
 * dialog, and to cache whatever it found.
 */
package com.belvelix.realtorlib.util;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds a value and records whether it has been set.
 */
public class ObjectHolder<T> {
    private boolean isSet;
    private T t;

    public boolean isSet() {
        return isSet;
    }

    public T get() {
        return t;
    }

    public final void set(T t) {
        // The flag is set even when t is null, so View.get does not search again after a failed
        // lookup.
        this.isSet = true;
        this.t = t;
    }

    /**
     * Looks up a view by id on first access and keeps it.
     */
    public static class View<T extends android.view.View> extends ObjectHolder<T> {
        private android.view.View rootView;
        private Activity activity;
        private Dialog dialog;
        private int viewId;

        public View(android.view.View rootView, int viewId) {
            super();
            this.rootView = rootView;
            this.viewId = viewId;
        }

        /**
         * Each constructor fills only one source; get tries rootView, then activity, then dialog.
         */
        public View(Activity activity, int viewId) {
            super();
            this.activity = activity;
            this.viewId = viewId;
        }

        public View(Dialog dialog, int viewId) {
            super();
            this.dialog = dialog;
            this.viewId = viewId;
        }

        @Override
        public T get() {
            if (!isSet())
            {
                android.view.View v = null;
                // A viewId of zero or less skips the lookup, and null is cached as the result.
                if(viewId > 0) {
                    if (rootView != null) {
                        v = rootView.findViewById(viewId);
                    } else if (activity != null) {
                        v = activity.findViewById(viewId);
                    } else if (dialog != null) {
                        v = dialog.findViewById(viewId);
                    }
                }
                // The cast is unchecked, so a view of the wrong type fails only where the caller
                // uses it as T.
                T typed = (T)v;
                set(typed);
            }
            return super.get();
        }
    }

}
