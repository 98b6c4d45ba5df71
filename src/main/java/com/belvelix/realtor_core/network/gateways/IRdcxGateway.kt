/*
 * Declares a Retrofit endpoint that posts a feedback request as the request body.
 */
package com.belvelix.realtor_core.network.gateways

import com.belvelix.realtor_core.javalib.model.requests.FeedbackRequest
import com.belvelix.realtor_core.javalib.model.requests.FeedbackResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IRdcxGateway {

    /**
     * Returns the raw Response, so callers check the HTTP status themselves instead of getting an
     * exception on non-2xx codes.
     */
    @POST("/api/v1/feedback")
    suspend fun submitFeedback(@Body feedbackRequest: FeedbackRequest): Response<FeedbackResponse>
}
