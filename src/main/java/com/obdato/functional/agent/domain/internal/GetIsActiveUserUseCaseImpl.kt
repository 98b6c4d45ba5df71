/*
 * Exposes the user store's active-user flag as a one-value flow.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.GetIsActiveUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class GetIsActiveUserUseCaseImpl @Inject constructor(
    private val userStore: IUserStore
) : GetIsActiveUserUseCase {
    override fun invoke(): Flow<Boolean> {
        // isActiveUser is read once, when invoke is called rather than when the flow is collected,
        // so later changes in the store are never emitted.
        return flowOf(userStore.isActiveUser())
    }
}
