/*
 * Declares a Retrofit GET that searches listings and maps the response body into a
 * NotificationResponse.
 */
package com.belvelix.network.gateways;

import com.belvelix.javalib.model.responses.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IMapiGateway {

    /**
     * The path already carries notifications=true and rental=true, so each annotated parameter is
     * appended after those fixed query values.
     */
    @GET("/properties/v1/search/?notifications=true&rental=true")
    Call<NotificationResponse> searchListings(@Query("client_id") String clientId,
            @Query("session_token") String sessionToken,
            @Query("version") String version,
            @Query("member_id") String memberId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate);

}
