/*
 * Base pager adapter for map cards, holding three shared collections that subclasses fill in
 * populate. These are a flat list of items whose index is the pager position, a map from attached
 * positions to their card views, and a map from each item back to its marker. Card views are
 * pooled: the constructor builds five up front, instantiateItem takes one from the front of the
 * pool and binds it, and destroyItem detaches it and returns it to the pool. Items are typed
 * Object so one subclass can page listings and another marker items.
 */
package com.belvelix.realtor.map.card;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.pin.AbstractMarkerItem;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class CardPagerAdapter<T extends AbstractMarkerItem> extends PagerAdapter
{
    /**
     * Pager position N shows items.get(N); getCount and getItem read this list directly.
     */
    protected ArrayList<Object> items = new ArrayList<Object>();

    /**
     * Holds only positions whose view is currently attached, so lookups for other positions return
     * null and callers must check.
     */
    protected HashMap<Integer, View> viewsByPosition = new HashMap<Integer, View>();

    protected HashMap<Object, T> markersByItem = new HashMap<Object, T>();

    RealtorActivity activity;

    /**
     * Pool of unattached card views; any view taken from it still shows its old data until
     * bindView runs on it.
     */
    protected ArrayList<View> recycledViews;

    public CardPagerAdapter(RealtorActivity activity)
    {
        this.activity = activity;
        recycledViews = new ArrayList<View>();

        // Five views are built before any page is requested, so the first pages reuse these
        // instead of creating views while the pager lays out.
        recycledViews.add(createView());
        recycledViews.add(createView());
        recycledViews.add(createView());
        recycledViews.add(createView());
        recycledViews.add(createView());
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The pool can run dry when more pages are attached than views exist, so a new view is
        // created rather than removing from an empty list.
        if (recycledViews.size() == 0) {
            recycledViews.add(createView());
        }

        View view = recycledViews.remove(0);

        // Registered before binding so invalidateView and updateView can reach this page as soon
        // as it is attached.
        viewsByPosition.put(position, view);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(view);
        // Position must be below getCount(); items.get throws otherwise, so populate has to run
        // before the pager asks for pages.
        bindView(view, items.get(position));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        View view = (View) object;

        container.removeView(view);
        // Unregistering keeps later invalidateView or updateView calls for this position from
        // touching a view that is back in the pool.
        viewsByPosition.remove(position);
        recycledViews.add(view);
    }

    protected abstract View createView();

    protected abstract void bindView(View view, Object item);

    public abstract void populate(T markerItem, Map<LatLong, T> markerItemMap);

    public abstract void invalidateView(int position);

    public abstract void updateView(int position, int visibility);

    public abstract int indexOfItem(T item);

    public T getMarker(Object item)
    {
        // Returns null for an item that populate did not register.
        return markersByItem.get(item);
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }
}
