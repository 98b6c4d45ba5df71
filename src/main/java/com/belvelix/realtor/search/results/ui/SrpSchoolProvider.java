/*
 * Supplies school and school-district results for the visible map area, either from a new school
 * search or by reusing the previous response. get() chooses between the two. On a cache hit it
 * filters the stored collection on the provider's handler. On a miss it sends a polygon search
 * whose callback stores the response in cachedInput and cachedCollection, then filters it. Both
 * paths narrow results to the map view rectangle and report through the same sequence:
 * onRequestSend, then onSuccess or onFailure, then onComplete.
 */
package com.belvelix.realtor.search.results.ui;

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
    final static String LOG_TAG = SrpSchoolProvider.class.getSimpleName();
    // cachedCollection holds the catchment schools, non-catchment schools,
    // catchment districts and non-catchment districts of the last search.
    SchoolSearchResults.SchoolCollection cachedCollection;
    /**
     * Cached results are posted here, so even a cache hit returns from get() before the callback
     * runs.
     */
    Handler callbackHandler;
    SearchInputData cachedInput;
    RealtorActivity mActivity;

    static final double MIN_ZOOM_LEVEL_IN_MILE = 2.0;
    /**
     * Request page size and cache threshold: a cached collection with this many schools or more is
     * not reused.
     */
    private static final int SEARCH_PAGE_SIZE = 100;
    private static final double SEARCH_BUFFER_MULTIPLIER = 2.5;
    /**
     * Half the side of the search square: 2.0 * 2.5 * 0.5 = 2.5 miles, so the square built around
     * a point is 5 miles across.
     */
    private static final double HALF_SEARCH_DIMENSION_IN_MILE = MIN_ZOOM_LEVEL_IN_MILE * SEARCH_BUFFER_MULTIPLIER * 0.5;
    /**
     * Latitude half-span in E6 units: MapUtil.toleranceE6 scaled by 2.5 and truncated to int, the
     * same at every latitude, unlike the longitude span.
     */
    private static final int HALF_SEARCH_LAT_SPAN_E6 = (int) (MapUtil.toleranceE6 * HALF_SEARCH_DIMENSION_IN_MILE);

    public SrpSchoolProvider(RealtorActivity activity) {
        mActivity = activity;
        // The no-argument Handler binds to the constructing thread's Looper and throws if that
        // thread has none.
        callbackHandler = new Handler();
    }

    /**
     * Appends each district whose location lies inside bRect to resultList in input order;
     * resultList is not cleared first.
     */
    private static void filterDistrict(List<SchoolDistrict> inputList, List<SchoolDistrict> resultList, Rect bRect) {
        for (SchoolDistrict dis : inputList) {
            if (MapUtil.isWithin(dis.getLocationAddress(), bRect)) {
                resultList.add(dis);
            }
        }
    }

    /**
     * Same filter as filterDistrict, applied to schools.
     */
    private static void filterSchool(List<School> inputList, List<School> resultList, Rect bRect) {
        for (School dis : inputList) {
            if (MapUtil.isWithin(dis.getLocationAddress(), bRect)) {
                resultList.add(dis);
            }
        }
    }

    // Builds a rectangular search polygon centered on the given location.
    static SearchInputData makeSearchInputData(LatLong latLong) {
        List<LatLong> polygon = new ArrayList<>();
        // Longitude half-span: 2.5 miles divided by the miles per longitude degree at this
        // latitude, converted to E6 units; abs keeps it positive.
        int searchLonSpanE6 =
                MapUtil.toE6(Math.abs(HALF_SEARCH_DIMENSION_IN_MILE / MapUtil.milesPerLongitudeDegree(
                        MapUtil.toE6(latLong.getLatitude()))));

        int latSpanE6 = HALF_SEARCH_LAT_SPAN_E6;
        double topLat = MapUtil.e6ToDegrees(MapUtil.toE6(latLong.getLatitude()) + latSpanE6);
        double leftLng = MapUtil.e6ToDegrees(MapUtil.toE6(latLong.getLongitude()) - searchLonSpanE6);
        double rightLng = MapUtil.e6ToDegrees(MapUtil.toE6(latLong.getLongitude()) + searchLonSpanE6);
        double bottomLat = MapUtil.e6ToDegrees(MapUtil.toE6(latLong.getLatitude()) - latSpanE6);

        // Corners go top-left, top-right, bottom-right, bottom-left, tracing the rectangle in one
        // direction.
        polygon.add(new LatLong(topLat, leftLng));
        polygon.add(new LatLong(topLat, rightLng));
        polygon.add(new LatLong(bottomLat, rightLng));
        polygon.add(new LatLong(bottomLat, leftLng));
        // rectAround is given full spans, twice each half-span.
        Rect rect = MapUtil.rectAround(latLong, latSpanE6 * 2, searchLonSpanE6 * 2);

        SearchInputData inputData = new SearchInputData();
        inputData.polygon = polygon;
        inputData.rect = rect;
        return inputData;

    }

    /**
     * Replays the send, failure, complete sequence for a failed search so callers see the same
     * call order as on success.
     */
    static void returnFailure(Void error, Callbacks<?, Void> cb) {
        cb.onRequestSend();
        cb.onFailure(error);
        cb.onComplete();
    }

    /**
     * Builds a fresh collection holding only the items inside bRect from each of the four cached
     * lists, adding into the lists the new collection's getters return; _cachedResult is left
     * unchanged so it can serve later calls.
     */
    static void returnReleventResult(SchoolSearchResults.SchoolCollection _cachedResult, Rect bRect, final Callbacks<SchoolSearchResults.SchoolCollection, Void> cb) {
        final SchoolSearchResults.SchoolCollection retResult = new SchoolSearchResults.SchoolCollection();
        filterSchool(_cachedResult.getCatchmentSchools(), retResult.getCatchmentSchools(), bRect);
        filterSchool(_cachedResult.getNonCatchmentSchools(), retResult.getNonCatchmentSchools(), bRect);
        filterDistrict(_cachedResult.getCatchmentDistricts(), retResult.getCatchmentDistricts(), bRect);
        filterDistrict(_cachedResult.getNonCatchmentDistricts(), retResult.getNonCatchmentDistricts(), bRect);

        returnSuccess(retResult, cb);
    }

    static <S> void returnSuccess(S data, final Callbacks<S, Void> cb) {
        try {
            // onRequestSend fires here, just before onSuccess, so cached and fetched results give
            // callers the same sequence.
            cb.onRequestSend();
            cb.onSuccess(data);
        } catch (Exception x) {
            // exceptions from the callback are logged and reported as a failure; onComplete still runs
            RealtorLog.d(LOG_TAG, "school result callback threw", x);
            cb.onFailure(null);
        } finally {
            cb.onComplete();
        }
    }

    /**
     * Results always arrive through cb, never as a return value.
     */
    public void get(RDCNetworking networking, LatLong userLocation, final Rect mapViewBoundingRect, final Callbacks<SchoolSearchResults.SchoolCollection, Void> cb, IUserStore userStore) {

        // Example: if the last search covered rect R and returned 40 schools, and the new view
        // lies inside R, no request is made and those 40 are refiltered to the new view; zooming
        // out beyond R, or a cached count of 100 or more, sends a new request.
        if (cachedInput != null && cachedInput.rect.contains(mapViewBoundingRect) && cachedCollection != null && cachedCollection.getTotalSchoolCount() < SEARCH_PAGE_SIZE) {

            // Captured in a local so a response stored before the posted runnable runs cannot
            // change what this call filters.
            final SchoolSearchResults.SchoolCollection masterCollection = cachedCollection;
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    returnReleventResult(masterCollection, mapViewBoundingRect, cb);
                }
            });


        } else {
            final SearchInputData mData = makeSearchInputData(userLocation);
            SchoolSearchCriteria searchParam = new SchoolSearchCriteria();
            // The search polygon and the stored rect become the visible map rectangle itself, so a
            // later call hits the cache only if its view fits inside this one.
            mData.polygon = PolygonMapUtils.rectToLatLongs(mapViewBoundingRect);
            mData.rect = mapViewBoundingRect;
            searchParam.setSearchPolygon(mData.polygon);
            searchParam.setPageSize(SEARCH_PAGE_SIZE);
            GraphQLSchoolService.getInstance(networking)
                    .searchForSchools(searchParam, new SchoolSearchResultsApiResponseCallbacks(mData, mapViewBoundingRect, cb));
        }
    }

    /**
     * Pairs the polygon sent to the service with the rect used for the cache containment test.
     */
    static class SearchInputData {
        List<LatLong> polygon;
        Rect rect;
    }

    /**
     * Inner rather than static because onSuccess writes the provider's cache fields.
     */
    private class SchoolSearchResultsApiResponseCallbacks extends Callbacks<SchoolSearchResults, Void> {
        private final SearchInputData inputData;
        private final Rect mapViewBoundingRect;
        private final Callbacks<SchoolSearchResults.SchoolCollection, Void> cb;

        public SchoolSearchResultsApiResponseCallbacks(final SearchInputData _data, Rect viewBoundingBox, final Callbacks<SchoolSearchResults.SchoolCollection, Void> _cb) {
            inputData = _data;
            mapViewBoundingRect = viewBoundingBox;
            cb = _cb;
        }

        @Override
        public void onFailure(Void error) {
            super.onFailure(error);
            returnFailure(error, cb);
        }

        @Override
        public void onSuccess(SchoolSearchResults data) throws Exception {
            super.onSuccess(data);
            // The cache is replaced before filtering, so every successful response becomes the
            // next cache candidate; get() still skips it when its school count is 100 or more.
            cachedInput = inputData;
            cachedCollection = data.getSchoolCollection();
            // Counts items across all four lists, districts included, and is used only for the log
            // lines below.
            int itemSize = cachedCollection.getCatchmentSchools().getTotal() +
                    cachedCollection.getNonCatchmentSchools().getTotal() +
                    cachedCollection.getCatchmentDistricts().getTotal() +
                    cachedCollection.getNonCatchmentDistricts().getTotal();
            RealtorLog.d(LOG_TAG, "find " + itemSize + " school stuff for " + inputData.polygon.toString());
            if (itemSize > SEARCH_PAGE_SIZE) {
                RealtorLog.d(LOG_TAG, "the number of result " + itemSize + " is bigger than the request fetch size " + SEARCH_PAGE_SIZE + ", therefore there could be missing schools on the map", null);
            }

            // Filters with the same rect that was searched, dropping any returned item located
            // outside the visible map.
            returnReleventResult(cachedCollection, mapViewBoundingRect, cb);
        }
    }
}
