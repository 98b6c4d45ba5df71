/*
 * Wraps the nearby-homes map view Intent from the search intent provider in a Result and emits it
 * as a one-item Flow.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.content.Intent
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NavigateToSearchUseCaseImpl @Inject constructor(
    private val searchIntent: IFtueSearchIntent
) : NavigateToSearchUseCase {

    override fun invoke(): Flow<Result<Intent>> {
        val result = runCatching {
            searchIntent.intentForNearbyHomesMapView()
        }
        // Any exception from the provider is already inside the Result through runCatching, so
        // collecting this Flow emits exactly one value.
        return flowOf(result)
    }
}
