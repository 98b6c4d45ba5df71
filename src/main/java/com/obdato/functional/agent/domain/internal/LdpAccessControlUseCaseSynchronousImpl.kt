/*
 * Chooses synchronously which listing detail page variant to show, based on the stored agent
 * experience and on whether the user is active.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.model.LdpAccessDecision
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCaseSynchronous
import javax.inject.Inject

internal class LdpAccessControlUseCaseSynchronousImpl @Inject constructor(
    private val agentStoreRepository: AgentStoreRepository,
    private val userStore: IUserStore
) : LdpAccessControlUseCaseSynchronous {

    override fun invoke(): LdpAccessDecision {
        val experience = agentStoreRepository.getExperience()
        // A missing experience counts as not post-connected.
        val isPostConnected = experience?.postConnected == true
        val isActiveUser = userStore.isActiveUser()

        // Only post-connected users are split by activity, with inactive ones sent to login and
        // active ones shown the post-connected page, while everyone else, active or not, gets the
        // pre-connected page.
        return when {
            isPostConnected && !isActiveUser -> {
                LdpAccessDecision.RedirectToLogin
            }

            isPostConnected && isActiveUser -> {
                LdpAccessDecision.ShowPostConnectedLdp
            }

            else -> {
                LdpAccessDecision.ShowPreConnectedLdp
            }
        }
    }
}
