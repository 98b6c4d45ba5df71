/*
 * Turns a deep link into a router request: the source Uri becomes the route, and the parse result
 * travels wrapped in DeepLinkNavigationParams.
 */
package com.belvelix.realtor.functional.navigation.deeplink

import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkNavigatorImpl @Inject constructor(
    private val router: Router
) : DeepLinkNavigator {

    override suspend fun navigate(
        sourceUri: Uri,
        parseResult: DeepLinkParseResult
    ) {
        // The router's Boolean result is dropped, so callers cannot tell whether navigation
        // happened.
        router.navigate(
            NavigationRequest(
                route = sourceUri,
                params = DeepLinkNavigationParams(parseResult)
            )
        )
    }
}
