/*
 * The contract for sending a feedback input and reporting the outcome as a Result.
 */
package com.belvelix.feedback.data.repository

import com.belvelix.realtor.type.FeedbackInput

interface FeedbackRepository {
    suspend fun submitFeedbackFrontdoor(input: FeedbackInput): Result<Unit>
}
