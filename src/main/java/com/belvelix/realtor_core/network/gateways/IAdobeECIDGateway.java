/*
 * Retrofit GET to /id that sends the org id and version as the d_orgid and d_ver query parameters
 * and emits an AdobeEcidResponse Observable.
 */
package com.belvelix.realtor_core.network.gateways;

import com.belvelix.realtor_core.javalib.model.responses.AdobeEcidResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAdobeECIDGateway {
    @GET("/id")
    Observable<AdobeEcidResponse> getAdobeEcid(
            @Query("d_orgid") String orgId,
            @Query("d_ver") String version
    );
}
