/*
 * Map-center changes go from onChange to onMapChanged. That method drops the first change, returns
 * early while the map is changing, not ready or in draw mode, and skips views that have not
 * changed. Otherwise it posts performSearch to the main thread. performSearch records the center
 * and spans and asks the subclass through canSearch whether to proceed; it then either starts
 * onSearchRequested or parks the request while another search is in progress. flushPendingSearch
 * must be called when a search completes, or inProgress stays set and every later request is
 * parked.
 */
package com.belvelix.realtor.search.results.activity;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;

/**
 * Reacts to changes of the map center by requesting a search for the visible
 * map area. While a search is in progress, only the latest change is kept
 * and run afterwards.
 */
public abstract class AbstractOnMapChangeSearch implements
        OnChange.Listener<LatLong> {
    private static final String TAG = AbstractOnMapChangeSearch.class.getSimpleName();
    protected SearchResultsMap map;
    private boolean firstChange = true;
    private LatLong lastCenter;
    private int lastWidth;
    private int lastHeight;
    private DisplayListener displayListener;
    private boolean loading;
    private boolean drawMode;
    private boolean inProgress;
    /**
     * Non-null while a request waits for the running search; canSearchHere reports false during
     * that time.
     */
    private LatLong pendingCenter;
    private double pendingZoom;
    private Rect pendingRect;


    public AbstractOnMapChangeSearch(SearchResultsMap map) {
        this.map = map;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void reset() {
        clearLastCenter();
        notifyDisplayChanged(false, drawMode);
    }

    private void clearLastCenter() {
        lastCenter = null;
    }

    boolean shouldHandleChange() {
        return true;
    }

    public boolean canSearchHere() {
        return pendingCenter == null && isMapReady() && isNotDrawMode();
    }

    @Override
    final public Boolean onChange(LatLong center) {
        Boolean r = false;

        // The first change after construction is swallowed and returns false; every later one
        // returns true, whether or not it is handled.
        if (firstChange) {
            firstChange = false;
        } else {
            if (shouldHandleChange()) {
                onMapChanged(center, false);
            }
            r = true;
        }

        return r;
    }

    final public void onMapChanged(final LatLong center, boolean force) {
        // This return comes before the try, so no display notification is sent while the subclass
        // reports the map as changing.
        if (isChanging()) return;
        boolean mapReady = isMapReady();
        try {
            if (!mapReady) {
                // Forgetting the last center keeps the first change after the map becomes ready
                // from being ignored as a duplicate.
                clearLastCenter();
                return;
            }

            if (!isNotDrawMode()) return;

            // Example: the same center with both spans unchanged is dropped unless force is true;
            // a change in either span alone still searches.
            if (!force && center.equals(lastCenter) &&
                    lastWidth == map.mapHelper.getSpanX() &&
                    lastHeight == map.mapHelper.getSpanY()) {
                RealtorLog.debug(TAG,
                        "ignore because the change is the same as the previous");
                return;
            }

            if (force) clearLastCenter();

            // The search is posted rather than run inline, so the finally block below notifies the
            // listener before performSearch runs.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    performSearch(center);
                }
            });
        } finally {
            notifyDisplayChanged(mapReady, drawMode);
        }
    }

    final void performSearch(LatLong center) {
        lastCenter = center;
        lastWidth = map.mapHelper.getSpanX();
        lastHeight = map.mapHelper.getSpanY();

        double zoom = MapUtil.computeZoom(map.mapHelper, MapUtil.toDegrees(center.getLatitude()));

        boolean canSearch = canSearch(center, zoom);
        try {
            if (canSearch) {
                Rect rect = MapUtil.toRect(lastCenter, lastWidth, lastHeight);

                // Only one search runs at a time. A newer request overwrites any earlier pending
                // one, so only the latest survives.
                if (!inProgress) {
                    inProgress = true;
                    onSearchRequested(center, zoom, rect);
                } else {
                    pendingCenter = center;
                    pendingZoom = zoom;
                    pendingRect = rect;
                }
            }
        } finally {
            notifyDisplayChanged(loading, canSearch);
        }
    }

    public final void flushPendingSearch() {
        // With nothing pending, the running search counts as finished and the next request starts
        // at once.
        if (!inProgress || pendingCenter == null) {
            inProgress = false;
            return;
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                runPendingSearch();
            }
        });
    }

    final void runPendingSearch() {
        LatLong center = pendingCenter;
        // Cleared before the request so canSearchHere turns true again; inProgress stays set, so a
        // new request during this search is parked again.
        pendingCenter = null;
        onSearchRequested(center, pendingZoom, pendingRect);
    }

    void notifyDisplayChanged(boolean loading, boolean drawMode) {
        // The listener fires only on a transition; repeated calls with the same pair of values
        // stay silent.
        boolean changed =
                this.loading != loading || this.drawMode != drawMode;
        this.loading = loading;
        this.drawMode = drawMode;

        if (changed && displayListener != null) {
            displayListener.onDisplayChanged(loading, drawMode);
        }
    }

    abstract void onSearchRequested(LatLong center, double zoom, Rect rect);

    abstract boolean canSearch(LatLong center, double zoom);

    abstract boolean isMapReady();

    abstract boolean isChanging();

    boolean isNotDrawMode() {
        return map.getMapMode() != SearchResultsMap.MapMode.DRAW;
    }

    public interface DisplayListener {
        void onDisplayChanged(boolean loading, boolean drawMode);
    }
}
