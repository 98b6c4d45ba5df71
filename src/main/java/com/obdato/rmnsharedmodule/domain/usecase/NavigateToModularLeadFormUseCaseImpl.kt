/*
 * Navigates through the router to the "showleadform" route with no params. It returns nothing, so
 * any exception from the router reaches the suspending caller directly.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.obdato.functional.agent.domain.usecase.NavigateToModularLeadFormUseCase

class NavigateToModularLeadFormUseCaseImpl(
    private val appRouter: Router
) : NavigateToModularLeadFormUseCase {

    override suspend fun invoke(
    ) {
        val deeplinkUri = Uri.parse("showleadform")

        appRouter.navigate(
            NavigationRequest(
                route = deeplinkUri
            )
        )
    }
}
