package com.obdato.component.realanswers.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Fetch auth headers for RealAnswers requests.
 *
 * Uses [RealAnswersAuthHeaders] as the success type (not raw [Map]) so the access token
 * is available alongside the headers.
 */
interface GetRealAnswersHeadersUseCase {
    /**
     * Failures arrive as a failed Result inside the flow, not as exceptions.
     */
    operator fun invoke(): Flow<Result<RealAnswersAuthHeaders>>
}
