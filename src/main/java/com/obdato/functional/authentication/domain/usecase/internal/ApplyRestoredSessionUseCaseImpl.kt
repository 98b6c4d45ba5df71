package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.usecase.ApplyRestoredSessionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Default implementation of [ApplyRestoredSessionUseCase] for applying a restored session into local cache.
 *
 * It interacts with [SessionRepository] for cache read/write operations, and runs all actions
 * on the injected [CoroutineDispatcher].
 *
 * ## Key behaviors
 * - Saves the provided [AuthSession] if it is not `null`.
 * - Reads the current session if the given session is `null`.
 * - Returns a [Result.success] on successful operation, or [Result.failure] if an exception occurs.
 */
internal class ApplyRestoredSessionUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ApplyRestoredSessionUseCase {
    /**
     * Applies a restored session into local cache.
     *
     * @param session the refreshed or fallback cached [AuthSession], or `null`.
     * @return `Result.success(Unit)` on success, or `Result.failure(Throwable)` on error.
     */
    override suspend fun apply(session: AuthSession?): Result<Unit> = withContext(ioDispatcher) {
        // An exception from saving or reading becomes Result.failure rather than reaching the
        // caller. A null session never writes to the repository.
        runCatching<Unit> {
            if (session != null) {
                sessionRepository.saveSession(session)
            } else {
                // The value read is dropped, so the call matters only for its effect and any
                // exception. Both branches yield Unit.
                sessionRepository.getSession()
            }
        }
    }
}
