package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Internal use case implementation responsible for clearing all authentication tokens from storage.
 *
 * Delegates deletion of persisted tokens to [TokenRepository]. Operations are executed on the
 * injected [CoroutineDispatcher].
 *
 * ## Key behaviors
 * - Invokes [TokenRepository.clearTokens] to remove all stored tokens.
 * - Returns `Result.success(Unit)` if tokens are cleared successfully.
 * - Returns `Result.failure(Throwable)` if an exception occurs during storage cleanup.
 */
internal class ClearTokensUseCaseImpl @Inject constructor(
    private val tokenRepository: TokenRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ClearTokensUseCase {
    /**
     * Clears all current authentication tokens from local storage.
     *
     * @return [Result] containing `Unit` on success, or a [Throwable] on failure.
     */
    override suspend fun clearTokens(): Result<Unit> = withContext(ioDispatcher) {
        // An exception thrown while clearing storage is returned as Result.failure instead of
        // being thrown. The enclosing withContext moves the storage work onto ioDispatcher, off
        // the caller's thread.
        runCatching {
            tokenRepository.clearTokens()
        }
    }
}
