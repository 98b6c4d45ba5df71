/*
 * Retrofit declaration that POSTs an FCMTestPingRequest to /fcm/send. The leading slash resolves
 * against the base URL's host root, and the Authorization value is sent verbatim.
 */
package com.belvelix.realtor_core.network.gateways;

import com.belvelix.realtor_core.javalib.model.requests.FCMTestPingRequest;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IFCMTestPingGateway {
    @POST("/fcm/send")
    Observable<Void> generateFCMTestPing(@Header("Authorization") String authKey, @Body FCMTestPingRequest body);
}
