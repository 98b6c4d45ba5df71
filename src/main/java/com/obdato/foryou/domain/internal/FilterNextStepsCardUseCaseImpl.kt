/*
 * Implements FilterNextStepsCardUseCase with an @Inject constructor that takes the For You
 * repository and the coroutine dispatcher bound under the IoDispatcher qualifier. The class body
 * declares no members.
 */
package com.obdato.foryou.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.foryou.data.repositories.ForYouRepository
import com.obdato.foryou.domain.usecase.FilterNextStepsCardUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

internal class FilterNextStepsCardUseCaseImpl @Inject constructor(
    private val forYouRepository: ForYouRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : FilterNextStepsCardUseCase {

}
