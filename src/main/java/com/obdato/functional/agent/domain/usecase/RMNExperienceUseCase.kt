/*
 * Contract for a flow of RMNExperience; adjustForUserStatus stays true unless a caller passes
 * false.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RMNExperience
import kotlinx.coroutines.flow.Flow

interface RMNExperienceUseCase {
    operator fun invoke(adjustForUserStatus: Boolean = true): Flow<RMNExperience>
}
