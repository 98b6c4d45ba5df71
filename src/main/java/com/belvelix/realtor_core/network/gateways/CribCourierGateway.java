/*
 * Retrofit interface with two GET endpoints, each returning its parsed body as an RxJava
 * Observable: a property lookup driven by query parameters, and a catalog fetch whose URL path
 * starts with the given env string.
 */
package com.belvelix.realtor_core.network.gateways;

import com.belvelix.realtor_core.network.cribcourier.CribCourierCatalog;
import com.belvelix.realtor_core.network.cribcourier.CribCourierEnv;
import com.belvelix.realtor_core.network.cribcourier.CribCourierResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CribCourierGateway {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a null Boolean omits that
     * flag from the URL.
     */
    @GET("api/v1/property")
    Observable<CribCourierResponse> findProperty(
            @Query("env") CribCourierEnv cribCourierENV,
            @Query("property_name") String propertyName,
            @Query("include_summary") Boolean includeSummary,
            @Query("format_summary_as_string") Boolean formatSummaryAsJson);

    //gets all supported property names
    @GET("{env}/catalog.json")
    Observable<CribCourierCatalog> findAllSupportedPropertyName(
            @Path("env") String path);



}
