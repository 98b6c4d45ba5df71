/*
 * Implements the gateway's one notification endpoint by ignoring all six query arguments and
 * returning a call whose execute() gives a successful Response around a NotificationResponse made
 * with its no-argument constructor.
 */
package com.belvelix.network.mocks;

import com.belvelix.javalib.model.responses.NotificationResponse;
import com.belvelix.network.gateways.IMapiGateway;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Query;

public class MockApiGateway implements IMapiGateway {
	@Override
	public Call<NotificationResponse> searchListings(@Query(value = "client_id") String client_id, @Query(value = "session_token") String session_token, @Query(value = "version") String version, @Query(value = "member_id") String member_id, @Query(value = "start_date") String start_date, @Query(value = "end_date") String end_date) {
		return new MockRetrofitCall<NotificationResponse>() {
			@Override
			public Response<NotificationResponse> execute() throws IOException {
				// A new body is built on each execute(), so repeated executions never share one.
				return Response.success(new NotificationResponse());
			}
		};
	}
}
