package com.obdato.functional.search_business.navigation.target

import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.search_business.navigation.data.IntentDestination

/**
 * A request to show search results: from a parsed deep link, or from an intent's destination.
 * The home screen switches to the search tab for both; the search screen runs them.
 */
sealed interface SRPNavigationTarget : NavigationTarget {
    data class FromDeeplink(val parseResult: DeepLinkParseResult) : SRPNavigationTarget

    data class FromIntent(val intentDestination: IntentDestination) : SRPNavigationTarget
}
