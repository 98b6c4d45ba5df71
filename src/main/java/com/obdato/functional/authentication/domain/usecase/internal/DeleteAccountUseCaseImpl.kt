package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.usecase.DeleteAccountUseCase
import com.obdato.functional.authentication.domain.usecase.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Concrete [DeleteAccountUseCase] impl. Reads the member id from the
 * [SessionRepository], deletes the account through [AuthRepository] and, on
 * success, broadcasts an [AuthenticationEvent.AccountDeletion] (only when a
 * member id was found) before signing out via [SignOutUseCase]. A failed
 * deletion is recorded and returned as a failed [Result].
 */
internal class DeleteAccountUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val signOutUseCase: SignOutUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val authObservability: AuthObservability
) : DeleteAccountUseCase {
    override suspend fun invoke(): Result<Unit> =
        withContext(dispatcher) {
            // The session is cleared only once the server has deleted the account, as the call
            // needs its access token; a failed deletion leaves it as it was. The member id is read
            // from the session first and is null when there was no session.
            val memberId = sessionRepository.getSession()?.memberId
            // A failure is recorded once here and passed on unchanged. On success, the overall
            // result is whatever signOut returns, so a sign-out failure still fails the call.
            authRepository.deleteAccount()
                .onFailure { error ->
                    authObservability.recordTypedError(error)
                }
                .fold(
                    onSuccess = { unit ->
                        sessionRepository.clearSession()
                        memberId?.let { id ->
                            authenticationEventBroadcaster.broadcast(
                                AuthenticationEvent.AccountDeletion(memberId = id)
                            )
                        }
                        authObservability.logAccountDeleted()
                        signOutUseCase.signOut(LogoutReason.AccountDeleted)
                    },
                    onFailure = { error -> Result.failure(error) }
                )
        }
}
