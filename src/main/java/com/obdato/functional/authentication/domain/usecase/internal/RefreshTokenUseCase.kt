/*
 * Contract for refreshing stored auth tokens, reporting the outcome as a Result.
 */
package com.obdato.functional.authentication.domain.usecase.internal

interface RefreshTokenUseCase {
    suspend fun refreshToken(): Result<Unit>
}
