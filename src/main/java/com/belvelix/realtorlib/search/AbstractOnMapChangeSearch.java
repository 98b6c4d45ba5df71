package com.belvelix.realtorlib.search;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorLog;

/**
 * 
 * handle map change and perform search
 * 
 * in map scout mode, there is an option to auto search upon map change
 * 
 * in map normal mode, there is also an option to auto search upon map change
 * 
 * There are several variation on how to regard the new search results, change the map zoom level etc
 * 
 * This is the root class from which the various search to perform are derived from
 * 
 */
abstract class AbstractOnMapChangeSearch implements OnChange.Listener<LatLong> {

    private static final String LOG_TAG = AbstractOnMapChangeSearch.class.getSimpleName();

    SearchResultsActivity sra;

    /**
     * The first map change callback is skipped, so the initial map setup does not trigger a
     * search.
     */
    private boolean theVeryFirstGo = true;
    private LatLong pendingSearchPoint;
    private double pendingMapSizeInMile;
    private Rect pendingBoundingRect;
    /**
     * At most one search is in flight. Requests arriving meanwhile overwrite the single pending
     * slot, so only the latest one runs afterwards.
     */
    private boolean searching;

    /**
     * The last searched center and spans let go() drop a change that matches the previous search.
     */
    private LatLong prevMapCenter;
    private int prevLatitudeSpan;
    private int prevLongitudeSpan;

    private boolean mApplicable;
    private boolean mAreaRelevent;
    private DisplayListener mDisplayListener;

    /**
     * Interface Definition for a callback to be invoked when there is a change in displaying this search
     */
    public interface DisplayListener {
        void onChange(boolean applicable, boolean areaRelevent);
    }

    AbstractOnMapChangeSearch(SearchResultsActivity sra) {
        this.sra = sra;
    }

    /**
     * Re-set so that don't care about the previous state
     */
    public void reset() {
        _reset();
        // This reports "not applicable" to the listener and keeps the current area relevance.
        checkChange(false, mAreaRelevent);
    }

    private void _reset() {
        // Clearing only the center is enough: mapCenter.equals(null) is false, so the next go()
        // always schedules a search.
        prevMapCenter = null;
    }

    /**
     * whether map changes trigger a search
     */
    boolean isRespondingToChange() {
        return true;
    }

    /**
     * Set the listener
     * 
     * @param displayListener {@link DisplayListener}
     */
    public void setDisplayListener(DisplayListener displayListener) {
        mDisplayListener = displayListener;
    }

    /**
     * Filter out search that is no longer deem relevant.
     * 
     * @return true if relevant
     */
    boolean isResultRelevant() {
        // A result is dropped when a newer search is already queued behind it.
        return pendingSearchPoint == null && isApplicable() && isMapSettingRelevant();
    }

    /**
     * Filter out search that is no longer deem relevant.
     * 
     * @return true if relevant
     */
    boolean isMapSettingRelevant() {
        return sra.mDisplayManager.getDisplayType() == SearchResultsDisplayManager.DisplayType.MAP
                && sra.mDisplayManager.getMapMode() != SearchResultsDisplayManager.MapMode.DRAW;
    }

    /**
     * callback that deems the map has changed
     * 
     * upon the first go, ignore it.
     */
    @Override
    public final void onChange(final LatLong mapCenter) {
        if (theVeryFirstGo) {
            theVeryFirstGo = false;
        } else {
            if (isRespondingToChange()) {
                go(mapCenter, false);
            }
        }
    }

    /**
     * Schedules a search around the map center unless nothing has changed since the previous one
     * 
     * @param mapCenter center of the map
     * @param clearHistory forget the previous map state before searching
     */
    public final void go(final LatLong mapCenter, final boolean clearHistory) {
        // This returns before the try block, so checkChange is not called and the listener hears
        // nothing.
        if (isResultFull()) {
            return;
        }
        final boolean applicable = isApplicable();
        try {
            if (applicable) {
                if (!isMapSettingRelevant()) {
                    return;
                }
                if (clearHistory //
                        || !mapCenter.equals(prevMapCenter) //
                        || (prevLatitudeSpan != sra.mGoogleMapHelper.getLatitudeSpan()) //
                        || (prevLongitudeSpan != sra.mGoogleMapHelper.getLongitudeSpan())) {
                    if (clearHistory) {
                        _reset();
                    }
                    // _go runs later on the main thread, and the previous state is only updated
                    // there. Repeated go() calls before it runs can each schedule a search.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {
                            _go(mapCenter);
                        }
                    });
                } else {
                    RealtorLog.d(LOG_TAG, "ignore because the change is the same as the previous");
                }
            } else {
                _reset();
            }
        } finally {
            // This runs on every path after the isResultFull check, including the early return for
            // a non-map or draw-mode display.
            checkChange(applicable, mAreaRelevent);
        }
    }

    final void _go(LatLong mapCenter) {
        // The state is recorded before searching, so an identical next change is ignored even if
        // this area turns out not to be relevant.
        prevMapCenter = mapCenter;
        prevLatitudeSpan = sra.mGoogleMapHelper.getLatitudeSpan();
        prevLongitudeSpan = sra.mGoogleMapHelper.getLongitudeSpan();

        double mapSizeInMile = MapUtil.calculateMapSizeInMiles(sra.mGoogleMapHelper, mapCenter.getLatitudeE6());

        boolean areaRelevant = isAreaRelevant(mapCenter, mapSizeInMile);

        try {
            if (areaRelevant) {
                Rect mapViewBoundingRect;
                mapViewBoundingRect = MapUtil.makeRect(prevMapCenter, prevLatitudeSpan, prevLongitudeSpan);

                if (!searching) {
                    searching = true;
                    doSearch(mapCenter, mapSizeInMile, mapViewBoundingRect);
                } else {
                    pendingSearchPoint = mapCenter;
                    pendingMapSizeInMile = mapSizeInMile;
                    pendingBoundingRect = mapViewBoundingRect;
                }
            }
        } finally {
            // mApplicable was already updated by the finally block in go(), which ran before this
            // posted call.
            checkChange(mApplicable, areaRelevant);
        }
    }

    abstract void doSearch(LatLong mapCenter, double mapSizeInMile, Rect mapViewBoundingRect);

    /**
     * Subclasses must call this after each doSearch. If nothing is pending, searching is cleared;
     * otherwise it stays true and the pending search runs.
     */
    final void onSearchComplete() {
        if (!searching || pendingSearchPoint == null) {
            searching = false;
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    _onSearchComplete();
                }
            });
        }
    }

    final void _onSearchComplete() {
        LatLong searchPoint = pendingSearchPoint;
        // mark this to be null, otherwise 'searching' is never set to false
        pendingSearchPoint = null;
        doSearch(searchPoint, pendingMapSizeInMile, pendingBoundingRect);
    }

    /**
     * is this search currently applicable
     * 
     * @return is applicable if true
     */
    abstract boolean isApplicable();

    /**
     * has the results been filled up
     * 
     * @return true if full
     */
    abstract boolean isResultFull();

    /**
     * is this search still appliicable for this area
     * 
     * @param mapCenter
     * @param mapSizeInMile
     * @return true if relevant
     */
    abstract boolean isAreaRelevant(LatLong mapCenter, double mapSizeInMile);

    void checkChange(boolean applicable, boolean areaRelevant) {
        boolean changed = mApplicable != applicable || mAreaRelevent != areaRelevant;
        mApplicable = applicable;
        mAreaRelevent = areaRelevant;
        if (changed && mDisplayListener != null) {
            mDisplayListener.onChange(applicable, areaRelevant);
        }
    }

}
