/*
 * Submits feedback by handing the request straight to the repository's front-door submission. It
 * first switches to the injected IO dispatcher, so callers can invoke it from the main thread.
 */
package com.belvelix.feedback.domain.usecase

import com.belvelix.feedback.data.repository.FeedbackRepository
import com.belvelix.realtor.type.FeedbackInput
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SendFeedbackUseCaseImpl @Inject constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val feedbackRepository: FeedbackRepository,
) : SendFeedbackUseCase {

  override suspend fun sendFeedback(request: FeedbackInput): Result<Unit> {
    // withContext returns whatever Result the repository produces, without changing it.
    return withContext(ioDispatcher) {
      feedbackRepository.submitFeedbackFrontdoor(input = request)
    }
  }
}
