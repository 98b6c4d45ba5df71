package com.belvelix.realtor.functional.navigation.deeplink

import com.belvelix.realtor.functional.navigation.NavigationParams
import com.obdato.functional.deeplink.DeepLinkParseResult

/**
 * Navigation parameters for deep link navigation.
 * Wraps the DeepLinkParseResult to pass it through the router.
 */
data class DeepLinkNavigationParams(
    val parseResult: DeepLinkParseResult
) : NavigationParams
