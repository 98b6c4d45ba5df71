/*
 * Supplies the schools and school districts to show for a map view, keeping one server search and
 * answering later views from it when it covers them. get either reuses the cached collection,
 * posting the filtering onto the Handler made in the constructor, or sends a GraphQL search whose
 * response handler replaces the cache and then answers. Both paths end in returnReleventResult,
 * which copies into a new collection only the entries passing MapUtil.g against the view's rect,
 * and returnSuccess, which calls onRequestSend, onSuccess and onComplete in that order. The two
 * cache fields are written only by the response handler and read by get.
 */
package com.belvelix.realtor.search.results.activity;

import android.graphics.Rect;
import android.os.Handler;

import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.functional.rdc_map.util.PolygonMapUtils;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.search.service.GraphQLSchoolService;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchCriteria;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults;
import com.belvelix.realtor_core.settings.IUserStore;

import java.util.ArrayList;
import java.util.List;

public class SrpSchoolProvider {
    static final String LOG_TAG = SrpSchoolProvider.class.getSimpleName();
    static final double MIN_ZOOM_LEVEL_IN_MILE = 2;
    private static final double SEARCH_BUFFER_MULTIPLIER = 2.5;
    /**
     * Result count requested; a cached total at or above it forces a new search in get, and a
     * response total above it is logged.
     */
    private static final int SEARCH_PAGE_SIZE = 100;
    /**
     * Evaluates left to right as 2.5 / 2 * 2 = 2.5 miles, half of a 5-mile search span.
     */
    private static final double HALF_SEARCH_DIMENSION_IN_MILE = SEARCH_BUFFER_MULTIPLIER /
                                                                2 * MIN_ZOOM_LEVEL_IN_MILE;
    /**
     * 2.5 times MapUtil.b, truncated toward zero by the int cast; makeSearchInputData adds and
     * subtracts it around the centre latitude.
     */
    private static final int HALF_SEARCH_LAT_SPAN_E6 = (int) (HALF_SEARCH_DIMENSION_IN_MILE * MapUtil.b);
    /**
     * Null until the first successful search; cachedCollection and cachedInput are replaced
     * together by each later success.
     */
    SchoolSearchResults.SchoolCollection cachedCollection;
    SearchInputData cachedInput;
    /**
     * The no-argument Handler posts to the Looper of the thread that builds this provider, so
     * cache hits are delivered there later, not inside get.
     */
    Handler callbackHandler;
    RealtorActivity mActivity;

    public SrpSchoolProvider(RealtorActivity activity) {
        mActivity = activity;
        callbackHandler = new Handler();
    }

    /**
     * Appends to dest, in source order, each district whose location address passes MapUtil.g
     * against targetRect; dest is not cleared, and an empty source adds nothing.
     */
    private static void filterDistrict(
            List<SchoolDistrict> source,
            List<SchoolDistrict> dest,
            final Rect targetRect) {
        for (SchoolDistrict d : source) {
            if (MapUtil.g(d.getLocationAddress(), targetRect)) {
                dest.add(d);
            }
        }
    }

    /**
     * Same filter as filterDistrict, applied to schools.
     */
    private static void filterSchool(List<School> source, List<School> dest, final Rect targetRect) {
        for (School s : source) {
            if (MapUtil.g(s.getLocationAddress(), targetRect)) {
                dest.add(s);
            }
        }
    }

    // Builds a rectangle around the location: top-left, top-right, bottom-right, bottom-left.
    static SearchInputData makeSearchInputData(LatLong location) {
        // Corners in order: (lat + half span, lon - delta), (same lat, lon + delta), (lat - half
        // span, lon + delta), (same lat, lon - delta); tr_lat changes only before the third point,
        // so the second and fourth reuse the latitude before them.
        List<LatLong> polygon = new ArrayList<>();
        // longitude half-span for the search dimension at this latitude
        double latDelta = Math.abs(HALF_SEARCH_DIMENSION_IN_MILE / MapUtil.j(MapUtil.k(location.getLatitude())));
        int latDeltaInE6 = MapUtil.k(latDelta);
        int x = MapUtil.k(location.getLatitude()) + (HALF_SEARCH_LAT_SPAN_E6);
        int y = MapUtil.k(location.getLongitude()) - (latDeltaInE6);
        double tr_lat = MapUtil.c(x);
        double tr_lont = MapUtil.c(y);
        polygon.add(new LatLong(tr_lat, tr_lont));

        x = MapUtil.k(location.getLatitude());
        y = MapUtil.k(location.getLongitude()) + (latDeltaInE6);
        tr_lont = MapUtil.c(y);
        polygon.add(new LatLong(tr_lat, tr_lont));

        x = MapUtil.k(location.getLatitude()) - (HALF_SEARCH_LAT_SPAN_E6);
        y = MapUtil.k(location.getLongitude()) + (latDeltaInE6);
        tr_lat = MapUtil.c(x);
        tr_lont = MapUtil.c(y);
        polygon.add(new LatLong(tr_lat, tr_lont));

        x = MapUtil.k(location.getLatitude());
        y = MapUtil.k(location.getLongitude()) - (latDeltaInE6);
        tr_lont = MapUtil.c(y);
        polygon.add(new LatLong(tr_lat, tr_lont));

        // Full spans, twice each half-span, around the location.
        Rect r = MapUtil.h(location, HALF_SEARCH_LAT_SPAN_E6 * 2, latDeltaInE6 * 2);
        SearchInputData ret = new SearchInputData();
        ret.polygon = polygon;
        ret.rect = r;
        return ret;
    }

    /**
     * No try or finally here, so an exception from onRequestSend or onFailure propagates and skips
     * the calls after it.
     */
    static void returnFailure(Void v, Callbacks<?, Void> callbacks) {
        callbacks.onRequestSend();
        callbacks.onFailure(v);
        callbacks.onComplete();
    }

    /**
     * Filters all four lists into a fresh collection; the source collection is only read, so the
     * cache can be filtered again for the next view.
     */
    static void returnReleventResult(SchoolSearchResults.SchoolCollection collection,
                                     Rect targetRect,
                                     Callbacks<SchoolSearchResults.SchoolCollection, Void> callbacks) {
        SchoolSearchResults.SchoolCollection ret = new SchoolSearchResults.SchoolCollection();
        filterSchool(collection.getCatchmentSchools(), ret.getCatchmentSchools(), targetRect);
        filterSchool(collection.getNonCatchmentSchools(), ret.getNonCatchmentSchools(), targetRect);
        filterDistrict(collection.getCatchmentDistricts(), ret.getCatchmentDistricts(), targetRect);
        filterDistrict(collection.getNonCatchmentDistricts(),
                ret.getNonCatchmentDistricts(), targetRect);
        returnSuccess(ret, callbacks);
    }

    /**
     * Exceptions from onRequestSend or onSuccess are logged and not rethrown, and onComplete runs in every case.
     */
    static <S> void returnSuccess(S res, Callbacks<S, Void> callback) {
        try {
            callback.onRequestSend();
            callback.onSuccess(res);
        } catch (Exception e) {
            RealtorLog.e(LOG_TAG, "school result delivery failed", e);
        } finally {
            callback.onComplete();
        }
    }

    public void get(RDCNetworking rdcNetworking,
                    final LatLong gpsOrSearchLocation,
                    final Rect mapViewBoundingRect,
                    final Callbacks<SchoolSearchResults.SchoolCollection, Void> callbacks,
                    final IUserStore settings) {

        // A capped result may lack schools, so a cached total of 100 always refetches while 99 can
        // be reused if the cached rect contains the view.
        if (cachedInput == null ||
            !cachedInput.rect.contains(mapViewBoundingRect) ||
            cachedCollection == null ||
            (cachedCollection.getTotalSchoolCount() >= SEARCH_PAGE_SIZE)) {
            SearchInputData newInputData = makeSearchInputData(gpsOrSearchLocation);
            SchoolSearchCriteria req = new SchoolSearchCriteria();
            // The view's rect and its polygon replace the computed area, so later calls test
            // containment against this view.
            newInputData.polygon = PolygonMapUtils.e(
                    mapViewBoundingRect);
            newInputData.rect = mapViewBoundingRect;
            req.d(
                    newInputData.polygon);
            req.c(SEARCH_PAGE_SIZE);
            // The cache changes only if this search succeeds.
            GraphQLSchoolService.getInstance(rdcNetworking).searchForSchools(req,
                    new SchoolSearchResultsApiResponseCallbacks(newInputData,
                            mapViewBoundingRect,
                            callbacks));

        } else {
            // the cached results cover this view
            final SchoolSearchResults.SchoolCollection masterCollection = cachedCollection;
            // The cache was read into a local first, so the posted task filters the collection
            // current when get ran even if a response replaces the cache before it runs.
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    returnReleventResult(masterCollection, mapViewBoundingRect, callbacks);
                }
            });
        }
    }

    /**
     * Polygon sent as search criteria, and the rect get tests for containment on later calls.
     */
    static class SearchInputData {
        List<LatLong> polygon;
        Rect rect;
    }

    /**
     * Non-static so onSuccess can write the provider's cache fields.
     */
    private class SchoolSearchResultsApiResponseCallbacks
        extends Callbacks<SchoolSearchResults, Void> {
        private final Rect mapViewBoundingRect;
        private final SearchInputData inputData;
        private final Callbacks<SchoolSearchResults.SchoolCollection, Void> callbacks;

        @Override
        public void onFailure(Void aVoid) {
            // The cache stays as it was.
            super.onFailure(aVoid);
            returnFailure(aVoid, callbacks);
        }

        @Override
        public void onSuccess(SchoolSearchResults schoolSearchResults) throws Exception {
            super.onSuccess(schoolSearchResults);
            // Written before filtering, so the cache keeps this response even if delivery to the
            // caller fails.
            cachedInput = inputData;
            cachedCollection = schoolSearchResults.a();
            // Sums the totals of all four lists, districts included.
            int rel = cachedCollection.getCatchmentSchools().getTotal() +
                      cachedCollection.getNonCatchmentSchools().getTotal() +
                      cachedCollection.getCatchmentDistricts().getTotal() +
                      cachedCollection.getNonCatchmentDistricts().getTotal();
            RealtorLog.d(LOG_TAG,
                    "find " + rel + " school stuff for " + inputData.polygon.toString());
            if (rel > SEARCH_PAGE_SIZE) {
                RealtorLog.d(LOG_TAG, "the number of result " + rel +
                                      " is bigger than the request fetch size " +
                                      SEARCH_PAGE_SIZE +
                                      ", therefore there could be missing schools on the map", null);
            }
            // Answers with only the entries inside the view's rect, not the whole response.
            returnReleventResult(cachedCollection, mapViewBoundingRect, callbacks);
        }

        public SchoolSearchResultsApiResponseCallbacks(SearchInputData inputData,
                                                       Rect mapViewBoundingRect,
                                                       Callbacks<SchoolSearchResults.SchoolCollection, Void> callbacks) {
            this.inputData = inputData;
            this.mapViewBoundingRect = mapViewBoundingRect;
            this.callbacks = callbacks;
        }
    }
}
