/*
 * Implements GetFeedUseCase on top of the For You repository and two other use cases, one for the
 * geo experiment and one for filtering next-step cards, with the IO dispatcher also injected.
 */
package com.obdato.foryou.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.foryou.data.repositories.ForYouRepository
import com.obdato.foryou.domain.usecase.FilterNextStepsCardUseCase
import com.obdato.foryou.domain.usecase.ForYouDomGeoExperimentUseCase
import com.obdato.foryou.domain.usecase.GetFeedUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The IoDispatcher qualifier makes Hilt inject the dispatcher bound under that qualifier, not an
 * unqualified CoroutineDispatcher.
 */
internal class GetFeedUseCaseImpl @Inject constructor(
    private val forYouRepository: ForYouRepository,
    private val forYouDomGeoExperimentUseCase: ForYouDomGeoExperimentUseCase,
    private val filterNextStepsCardUseCase: FilterNextStepsCardUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : GetFeedUseCase {

}
