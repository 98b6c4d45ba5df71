/*
 * Exposes the session repository's observed session as the authentication state, passing it
 * straight through with no mapping or dispatcher switch.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.domain.usecase.GetAuthStateUseCase
import javax.inject.Inject

internal class GetAuthStateUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository
) : GetAuthStateUseCase {

    override fun invoke() = sessionRepository.observeSession()
}
