/*
 * Declares a suspending Retrofit DELETE to api/v1/users/delete with a client_id query; returning
 * Response lets callers read error statuses without an exception being thrown.
 */
package com.belvelix.network.rest

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.BaseApiGatewayResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Query

interface DeleteAccountAPI {
    @DELETE("api/v1/users/delete")
    suspend fun deleteAccount(
        @Query("client_id") clientId: String,
    ): Response<BaseApiGatewayResponse>
}
