package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.ObserveRmnAdsVisibilityUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Default implementation of [ObserveRmnAdsVisibilityUseCase].
 *
 * Logic: Show ads for users who are not post-connected OR post-connected users who haven't opted out.
 */
internal class ObserveRmnAdsVisibilityUseCaseImpl @Inject constructor(
    private val rmnExperienceUseCase: RMNExperienceUseCase,
) : ObserveRmnAdsVisibilityUseCase {
    override operator fun invoke(): Flow<Boolean> =
        rmnExperienceUseCase()
            .flatMapLatest { experience ->
                val retVal = !(experience.postConnected && experience.optOutAds)
                flowOf(retVal)
            }
            // Default to true if the flow fails
            .catch { emit(true) }
}
