/*
 * Declares a Retrofit GET, returned as an RxJava Observable of the raw response body, that starts
 * test workers for a named app.
 */
package com.belvelix.network.gateways;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ITriggerTestNotificationPingGateway {

    /**
     * Worker id, record count and repeat count are fixed in the path, so only app_name varies.
     */
    @GET("/silent_notifications_test/start_workers?worker_id=test_worker&num_records=10&num_times=1")
    Observable<ResponseBody> triggerTestNotification(
            @Query("app_name") String appName);
}
