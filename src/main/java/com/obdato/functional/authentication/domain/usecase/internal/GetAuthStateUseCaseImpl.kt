package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.domain.usecase.GetAuthStateUseCase

internal class GetAuthStateUseCaseImpl(
    private val sessionRepository: SessionRepository
) : GetAuthStateUseCase {

    /**
     * Returns the repository's session stream directly, with no mapping or dispatcher switch.
     */
    override fun invoke() = sessionRepository.observeSession()
}
