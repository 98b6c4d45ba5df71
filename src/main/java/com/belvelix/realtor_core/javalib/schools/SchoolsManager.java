/*
 * Fetches school search responses from the gateway by point, by map bounds or by polygon, caching
 * each response under a key made from the search input. Each search is an Observable whose work
 * runs, blocking, when subscribed: it checks the cache, calls the gateway, stores the response and
 * emits it once. getSchoolCollection goes through the list-based search and then hands the
 * response to ProcessSchoolResults, so point lookups from both paths hit the same cache entry.
 */
package com.belvelix.realtor_core.javalib.schools;

import com.google.gson.internal.$Gson$Preconditions;
import com.belvelix.realtor_core.javalib.LruCache;
import com.belvelix.realtor_core.javalib.model.domain.LatLngBounds;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse;
import com.belvelix.realtor_core.javalib.utils.LatLngUtil;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Runs school searches through the gateway and keeps up to 100 responses in an LRU cache keyed by
 * the search input.
 */
public class SchoolsManager {

    /**
     * Keys compare by search input, so point, bounds and polygon searches share one key
     * space without colliding.
     */
    private final Map<SearchKey, SchoolSearchResponse> CACHE = new LruCache<>(100);
    final IAwsMapiGateway mGateway;

    public SchoolsManager(IAwsMapiGateway mGateway) {
        // Fails at construction when the gateway is null, so later calls can use it without
        // checks.
        $Gson$Preconditions.checkNotNull(mGateway);

        this.mGateway = mGateway;
    }

    /**
     * Joins the first four vertices in order as "(v0,v1,v2,v3)" using LatLong.toString; points
     * after the fourth are ignored and a list with fewer than four throws
     * IndexOutOfBoundsException.
     */
    private String toBoundsString(List<LatLong> vertices) {
        return "(" + vertices.get(0).toString() + "," + vertices.get(1).toString() + "," + vertices.get(2).toString() + "," + vertices.get(3).toString() + ")";
    }

    /**
     * Emits one SchoolCollection for the point, or an error; the criteria carry the point both as
     * the location used for catchment tests and as a one-point search polygon.
     */
    public Observable<SchoolSearchResults.SchoolCollection> getSchoolCollection(final LatLong location) {
        return Observable.create(new Action1<Emitter<SchoolSearchResults.SchoolCollection>>() {
            @Override
            public void call(Emitter<SchoolSearchResults.SchoolCollection> subscriber) {

                final SchoolSearchCriteria criteria = new SchoolSearchCriteria();
                criteria.setLocation(location);
                List<LatLong> tmpPolygonList = new ArrayList<>();
                tmpPolygonList.add(location);
                criteria.setSearchPolygon(tmpPolygonList);

                // This key equals the one schoolSearch(List) builds for a one-point list, so the
                // two paths share cache entries.
                final SearchKey searchKey = new SearchKey(location);
                // A cache hit still reruns ProcessSchoolResults, so the catchment split is
                // recomputed from the stored response each time.
                if (CACHE.containsKey(searchKey)) {
                    subscriber.onNext(new ProcessSchoolResults(criteria).call(CACHE.get(searchKey)));
                    subscriber.onCompleted();
                    return;
                }

                try {
                    // Copies the one-point list before passing it on; schoolSearch(List) then
                    // takes its single-point branch and queries the gateway by latitude and
                    // longitude.
                    List<LatLong> searchParams = Observable.from(tmpPolygonList)
                            .toList()
                            .toBlocking().first();
                    SchoolSearchResponse resp = schoolSearch(searchParams).toBlocking().first();
                    // schoolSearch(List) has already stored this response under an equal key, so
                    // this put replaces it with the same response.
                    CACHE.put(searchKey, resp);

                    subscriber.onNext(new ProcessSchoolResults(criteria).call(resp));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Passes the strings straight to the gateway, bypassing the cache.
     */
    public Observable<SchoolSearchResponse> schoolSearch(String lat, String lng) {
        return mGateway.schoolSearch(lat, lng);
    }

    /**
     * Caches by the bounds object itself, so only bounds equal under LatLngBounds.equals share a
     * cached response.
     */
    public Observable<SchoolSearchResponse> schoolSearchByBounds(final LatLngBounds latLngBounds) {
        return Observable.create(new Action1<Emitter<SchoolSearchResponse>>() {
            @Override
            public void call(Emitter<SchoolSearchResponse> subscriber) {
                final SearchKey searchKey = new SearchKey(latLngBounds);
                if (CACHE.containsKey(searchKey)) {
                    subscriber.onNext(CACHE.get(searchKey));
                    subscriber.onCompleted();
                    return;
                }
                try {
                    // Builds the other two corners from the given ones so the four points go
                    // around the box: with topLeft (40, -74) and bottomRight (39, -73) the list is
                    // (40,-74), (40,-73), (39,-73), (39,-74).
                    LatLong topLeft = new LatLong(latLngBounds.topLeft.getLatitude(),
                            latLngBounds.bottomRight.getLongitude());
                    LatLong bottomRight = new LatLong(latLngBounds.bottomRight.getLatitude(),
                            latLngBounds.topLeft.getLongitude());
                    List<LatLong> searchParams = Arrays.asList(latLngBounds.topLeft, topLeft, latLngBounds.bottomRight, bottomRight);
                    SchoolSearchResponse resp = mGateway.schoolSearchByBounds(toBoundsString(searchParams)).toBlocking().first();
                    CACHE.put(searchKey, resp);
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Emits a response for a one-point list from a latitude and longitude lookup, for a list
     * LatLngUtil accepts as a polygon from a bounds lookup over its first four points, and
     * otherwise an IllegalArgumentException error. Gateway failures are caught and sent as
     * onError.
     */
    public Observable<SchoolSearchResponse> schoolSearch(final List<LatLong> points) {
        return Observable.create(new Action1<Emitter<SchoolSearchResponse>>() {
            @Override
            public void call(Emitter<SchoolSearchResponse> subscriber) {
                final SearchKey searchKey = new SearchKey(points);
                if (CACHE.containsKey(searchKey)) {
                    subscriber.onNext(CACHE.get(searchKey));
                    subscriber.onCompleted();
                    return;
                }
                try {
                    if (points.size() == 1) {
                        SchoolSearchResponse resp = mGateway.schoolSearchByLatLng(points.get(0).getLatitude(),
                                points.get(0).getLongitude())
                                .toBlocking().first();
                        CACHE.put(searchKey, resp);
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } else if (LatLngUtil.isValidPolygon(points)) {
                        String bounds = toBoundsString(points);
                        SchoolSearchResponse resp = mGateway.schoolSearchByBounds(bounds).toBlocking().first();
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                        CACHE.put(searchKey, resp);
                    } else {
                        subscriber.onError(new IllegalArgumentException("Invalid polygon"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Equality uses the search input, so only equal inputs count as the same search.
     */
    private final static class SearchKey {
        /**
         * Holds a LatLong, a LatLngBounds or an ArrayList copy of the points, so later changes to
         * the caller's list do not alter a key already stored in the cache.
         */
        final Object value;

        SearchKey(final LatLngBounds latLngBounds) {
            this.value = latLngBounds;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null) return false;
            final Class<?> type = o.getClass();
            if (SearchKey.class != type) return false;
            return value.equals(((SearchKey) o).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        SearchKey(final List<LatLong> points) {
            // A one-point list is keyed by the bare point, so it matches keys built from a
            // LatLong.
            value = points.size() == 1 ? points.get(0) : new ArrayList<>(points);
        }

        SearchKey(final LatLong point) {
            value = point;
        }
    }
}
