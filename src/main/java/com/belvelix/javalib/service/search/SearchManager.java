/*
 * Turns a SearchFilter into a lazy Observable of RealtyEntity results. Each subscription converts
 * the filter's fields into gateway query arguments: it applies a default limit, formats dates and
 * halves bath counts. It then runs one blocking gateway search, emits every returned property in
 * order and completes. Any exception during this goes to onError instead.
 */
package com.belvelix.javalib.service.search;

import com.belvelix.javalib.model.SearchResponse;
import com.belvelix.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.network.gateways.IAwsMapiGateway;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SearchManager {
    private final IAwsMapiGateway awsMapiGateway;

    public SearchManager(IAwsMapiGateway awsMapiGateway) {
        this.awsMapiGateway = awsMapiGateway;
    }

    /**
     * Nothing is cached; every subscription reruns the whole query against the gateway.
     */
    public Observable<RealtyEntity> search(final SearchFilter searchFilter) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object object) {
                // The raw OnSubscribe hands over an untyped object, which is cast to the typed
                // subscriber here.
                Subscriber<? super RealtyEntity> subscriber = (Subscriber<? super RealtyEntity>) object;
                emitResults(subscriber);
            }

            public void emitResults(Subscriber<? super RealtyEntity> subscriber) {
                // A subscriber that has already unsubscribed gets nothing, and no gateway call is
                // made.
                if (subscriber.isUnsubscribed() == false) {

                    try {
                        // A null or zero filter limit falls back to 100; any other value, for
                        // example 25, is passed through unchanged.
                        Integer limit = 100;
                        if (searchFilter.limit != null && searchFilter.limit != 0) {
                            limit = searchFilter.limit;
                        }
                        // The pattern has no zone field, so dates are written in the JVM default
                        // zone; the formatter is created for each subscription, so no instance is
                        // shared across threads.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String openHouseDateMin = null;
                        if (searchFilter.openHouseDateMin != null) {
                            openHouseDateMin = simpleDateFormat.format(searchFilter.openHouseDateMin);
                        }

                        String openHouseDateMax = null;
                        if (searchFilter.openHouseDateMax != null) {
                            openHouseDateMax = simpleDateFormat.format(searchFilter.openHouseDateMax);
                        }

                        String recentListingDate = null;
                        if (searchFilter.newListing != null && searchFilter.newListing) {
                            // 14 days is 1,209,600,000 ms, which still fits in an int, so the int
                            // product does not overflow before the subtraction.
                            Date result = new Date(System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000);
                            recentListingDate = simpleDateFormat.format(result);
                        }

                        // Bath bounds are halved on the way out, so a filter value of 3 is sent as
                        // 1.5. Size and age ranges are sent only through their getValue() when
                        // set, and the literal arguments are the same for every search.
                        SearchResponse results = awsMapiGateway.search(
                                        searchFilter.location,
                                        searchFilter.postalCode,
                                        searchFilter.city,
                                        searchFilter.state,
                                        searchFilter.bedsMin,
                                        searchFilter.bedsMax,
                                        searchFilter.bathsMin == null ? null : (float) searchFilter.bathsMin / 2.0f,
                                        searchFilter.bathsMax == null ? null : (float) searchFilter.bathsMax / 2.0f,
                                        searchFilter.priceMin,
                                        searchFilter.priceMax,
                                        searchFilter.photoCountMin,
                                        searchFilter.propertyTypes,
                                        searchFilter.propertySubTypes,
                                        searchFilter.propertyFeatures,
                                        searchFilter.ids,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        limit,
                                        "mapsearch",
                                        searchFilter.mapiSortOrder,
                                        searchFilter.allowsCats,
                                        searchFilter.allowsDogs,
                                        searchFilter.mapiRecentlyAdded,
                                        searchFilter.radius,
                                        searchFilter.points,
                                        searchFilter.propStatus,
                                        searchFilter.isRecentlySold,
                                        searchFilter.recentlyRemovedFromMls,
                                        searchFilter.homeSize == null ? null : searchFilter.homeSize.getValue(),
                                        searchFilter.lotSize == null ? null : searchFilter.lotSize.getValue(),
                                        Integer.valueOf(0),
                                        searchFilter.homeAge == null ? null : searchFilter.homeAge.getValue(),
                                        searchFilter.isForeclosure,
                                        searchFilter.isNewConstruction,
                                        searchFilter.priceReduced,
                                        recentListingDate,
                                        openHouseDateMin,
                                        openHouseDateMax,
                                        searchFilter.excludePending)
                                        .a()
                                        .d();

                        // A null response or property list emits no items, but the subscriber
                        // still receives onCompleted below.
                        if (results != null && results.getProperties() != null) {
                            for (RealtyEntity realtyEntity : results.getProperties()) {
                                subscriber.onNext(realtyEntity);
                            }
                        }
                    } catch (Exception exception) {
                        // Returning here keeps onCompleted from following onError.
                        subscriber.onError(exception);
                        return;
                    }

                    subscriber.onCompleted();
                }
            }
        }).d().b(Schedulers.b());
    }
}
