/*
 * Wraps a URI in a navigation request and asks the Router for a matching target. It navigates only
 * if that target is a SearchNavigationTarget; a null result or any other target type is silently
 * ignored.
 */
package com.obdato.home.domain

import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import javax.inject.Inject

class NavigateMapOptionsUseCase @Inject constructor(
    private val appRouter: Router,
) {
    suspend fun navigateToSearch(uri: Uri) {
        val request = NavigationRequest(uri, null)
        val searchTarget =
            appRouter.findTarget(
                request,
            ) as? SearchNavigationTarget

        searchTarget?.let { target ->
            appRouter.navigate(target)
        }
    }
}
