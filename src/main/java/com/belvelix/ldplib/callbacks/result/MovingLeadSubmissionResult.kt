package com.belvelix.ldplib.callbacks.result

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation

/**
 * A moving lead submission either got a response or failed with an error message.
 */
sealed class MovingLeadSubmissionResult {
    data class Success(val response: ApolloResponse<SubmitMovingLeadMutation.Data>) : MovingLeadSubmissionResult()

    data class Failure(val error: String?) : MovingLeadSubmissionResult()
}
