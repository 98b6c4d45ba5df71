/*
 * Resolves the Intent for the "schedule_tour" route and returns it as a one-item Flow of Result.
 * The whole PropertyIndex is passed in lead form navigation params, so the target screen receives
 * both the property and listing identifiers together. Errors are reported through the Result
 * instead of being thrown.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.leadformparams.LeadFormNavigationParams
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.usecase.NavigateToScheduleTourUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class NavigateToScheduleTourUseCaseImpl @Inject constructor(
    private val appRouter: Router
) : NavigateToScheduleTourUseCase {

    override fun navigateToScheduleTour(propertyIndex: PropertyIndex): Flow<Result<Intent>> {
        val result = runCatching {
            // Resolution happens eagerly when this method is called, not when the returned Flow is
            // collected.
            val targets = appRouter.findIntentTarget(
                NavigationRequest(
                    route = Uri.parse("schedule_tour"),
                    params = LeadFormNavigationParams(
                        propertyIndex = propertyIndex
                    )
                )
            )

            // A missing target or Intent throws IllegalStateException here, and runCatching wraps
            // it as Result.failure.
            targets?.intent ?: throw IllegalStateException("No intent found for schedule tour")
        }
        return flowOf(result).catch { exception ->
            emit(Result.failure(exception))
        }
    }
}
