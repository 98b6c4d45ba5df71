/*
 * Pools list item views of two kinds. AD views are stored under an Id and are given back only for
 * an equal Id, while DATA views go into a first-in, first-out list and any of them can be reused.
 * A convertView acts as a placeholder whose first child is a TextView tagged with an Id; when it
 * holds a second child, that child is a cached view on display, and removeAdhocView returns it to
 * the pool. Retrieving a view removes it from the pool, so a view is handed out only once until it
 * is stored again.
 */
package com.belvelix.realtorlib.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ViewCache {
    /**
     * AD views keyed by Id; storing under an equal Id replaces the earlier view.
     */
    private Map<Id, View> idAdViewMap = new HashMap<Id, View>();
    /**
     * Interchangeable DATA views, reused in the order they were stored.
     */
    private List<View> dataViewList = new ArrayList<View>();

    enum Type {
        DATA, AD
    };

    /**
     * Ids compare by value (type, index, scHashCode), because setAdhocViewId creates a new
     * instance on every call and map lookups depend on equality.
     */
    static class Id {
        Type type;
        int index;
        int scHashCode;

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + index;
            result = prime * result + scHashCode;
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Id other = (Id) obj;
            if (index != other.index)
                return false;
            if (scHashCode != other.scHashCode)
                return false;
            if (type != other.type)
                return false;
            return true;
        }
    };

    void clear() {
        idAdViewMap.clear();
        dataViewList.clear();
    }

    /**
     * Only a placeholder with exactly two children is changed: its tag is cleared, and the second
     * child is made visible again, detached and stored under the Id that was in the tag.
     */
    void removeAdhocView(ViewGroup convertView) {
        // If view is cache placeholder then add it back into the cache in place
        // of placeholder
        if (convertView.getChildCount() == 2) {
            TextView textView= (TextView) convertView.getChildAt(0);
            Id id= (Id) textView.getTag();
            textView.setTag(null);

            View view= convertView.getChildAt(1);
            view.setVisibility(View.VISIBLE);
            convertView.removeViewAt(1);
            storeView(view, id);
        }
    }

    /**
     * Store a view in the cache
     * 
     * @param view
     * @param id
     */
    void storeView(View view, Id id) {
        if (id == null || view == null) {
            return;
        }

        // Null ids or views are ignored above; for DATA the id's index and hash are not kept.
        switch (id.type) {
        case AD:
            idAdViewMap.put(id, view);
            break;
        case DATA:
            dataViewList.add(view);
            break;
        }
    }

    /**
     * Retrieve a view from the cache
     * 
     * @param id
     * @return the cached view, or null if not in cache
     */
    View retrieveView(Id id) {
        View view = null;

        // For an AD id the view is removed from the map, so a second call with the same Id returns
        // null; for DATA it is the oldest stored view, or null when the list is empty.
        switch (id.type) {
        case AD:
            view = idAdViewMap.get(id);
            if (view != null) {
                idAdViewMap.remove(id);
            }
            break;
        case DATA:
            if (!dataViewList.isEmpty()) {
                view = dataViewList.remove(0);
            }
            break;
        }

        return view;
    }

    /**
     * Writes a fresh Id onto the first child, which must be a TextView; isCachePlaceholder and
     * removeAdhocView later read it from there.
     */
    static Id setAdhocViewId(ViewGroup convertView, int position, Type type, int scHashCode) {
        Id id= new Id();
        id.index= position;
        id.type= type;
        id.scHashCode= scHashCode;
        
        TextView textView = (TextView) convertView.getChildAt(0);
        textView.setTag(id);
        
        return id;
    }

    /**
     * True only when the view has exactly one child whose tag equals holderId; a missing tag gives
     * false, because equals returns false for null.
     */
    static boolean isCachePlaceholder(ViewGroup convertView, Id holderId) {
        boolean isPlaceholder = false;
        if (convertView.getChildCount() == 1) {
            TextView textView = (TextView) convertView.getChildAt(0);
            Id cacheId = (Id) textView.getTag();
            if (holderId.equals(cacheId)) {
                isPlaceholder = true;
            }
        }

        return isPlaceholder;
    }
}
