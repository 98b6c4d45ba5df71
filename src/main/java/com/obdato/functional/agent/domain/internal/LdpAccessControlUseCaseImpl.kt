/*
 * Turns each RMN experience emission into an LDP access decision by combining its postConnected
 * flag with the user store's active-user check.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.model.LdpAccessDecision
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of [LdpAccessControlUseCase].
 *
 * Maps each RMN experience to an access decision using the current login state.
 */
class LdpAccessControlUseCaseImpl(
    private val userStore: IUserStore,
    private val rmnExperienceUseCase: RMNExperienceUseCase
) : LdpAccessControlUseCase {

    /**
     * Login state is read again for every emission, so each decision reflects the user at that
     * moment.
     */
    override operator fun invoke(): Flow<LdpAccessDecision> =
        rmnExperienceUseCase(false).map { rmnData ->
            val isLoggedIn = userStore.isActiveUser()
            // Not post-connected always gives the pre-connected LDP; postConnected with no active
            // user redirects to login.
            when {
                rmnData.postConnected && !isLoggedIn -> LdpAccessDecision.RedirectToLogin
                rmnData.postConnected && isLoggedIn -> LdpAccessDecision.ShowPostConnectedLdp
                else -> LdpAccessDecision.ShowPreConnectedLdp
            }
        }
}
