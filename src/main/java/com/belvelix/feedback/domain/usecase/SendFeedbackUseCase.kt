/*
 * Contract for submitting one feedback request, returning success or failure as a Result.
 */
package com.belvelix.feedback.domain.usecase

import com.belvelix.realtor.type.FeedbackInput

interface SendFeedbackUseCase {
  suspend fun sendFeedback(request: FeedbackInput): Result<Unit>
}
