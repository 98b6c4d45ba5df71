/*
 * Maps a navigation request to a search-related navigation target. A parsed deep-link result is
 * checked first, and SRP, geo, save-search, save-listing and commute-panel results each produce a
 * target directly. Without one, the raw route URI is inspected through SearchDeeplinks to produce
 * a map-options search, a plain search that reuses the caller's parameters, or a commute search.
 * Otherwise it returns null. The Boolean overload separately reports which targets this matcher
 * claims.
 */
package com.belvelix.realtor.navigation.search

import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParameters
import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParametersData
import com.belvelix.realtor.functional.navigation.CommuteSearchNavigationTarget
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigationParams
import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks
import com.belvelix.realtor.functional.navigation.models.searchparams.DefaultSearchNavigationParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNavigationParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SrpDeepLinkNavigationParameters
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.search_business.domain.extension.withAddress
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRouteMatcherImpl @Inject constructor(
    private val searchDeeplinks: SearchDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Params that are not DeepLinkNavigationParams, or null params, leave this null, so the
        // when yields null and route matching takes over.
        val parseResult = (navigationRequest.params as? DeepLinkNavigationParams)?.parseResult
        val deepLinkNavigationTarget = when (parseResult) {
            is DeepLinkParseResult.SRP -> {
                // The SRP target carries both the parse result and the original route URI.
                SearchNavigationTarget(
                    SrpDeepLinkNavigationParameters(
                        parseResult = parseResult,
                        uri = navigationRequest.route
                    )
                )
            }

            is DeepLinkParseResult.Geo -> {
                // A geo result starts from an empty SearchInput with only the parsed address
                // applied.
                val output = IntentDestination.SRP(
                    baseSearchInput = SearchInput().withAddress(parseResult.address)
                )
                SRPNavigationTarget.FromIntent(intentDestination = output)
            }

            is DeepLinkParseResult.SaveSearch,
            is DeepLinkParseResult.SaveListing,
            is DeepLinkParseResult.CommuteSearchPanel -> {
                // These three result kinds share one target that receives the whole parse result
                // unchanged.
                SRPNavigationTarget.FromDeeplink(parseResult = parseResult)
            }

            else -> null
        }

        // A deep-link target returns at once, so the route checks below never see requests that
        // produced one.
        if (deepLinkNavigationTarget != null) {
            return deepLinkNavigationTarget
        }

        // No deep link target: fall back to matching the route itself
        return if (searchDeeplinks.isSearch(navigationRequest.route)) {
            // Map option IDs are read only when the view query parameter equals the map view type;
            // any other value, or no view parameter at all, gives null and leads to the plain
            // search branch.
            val mapOptionIds = when(navigationRequest.route.getQueryParameter("view")){
                DefaultViewTypes.MAP.type -> {
                    searchDeeplinks.getMapOptionIdsOrNull(navigationRequest.route)
                }
                else -> null
            }

            // The experience type is read whatever the view is, but it is only used when map
            // option IDs were found.
            val experienceType = searchDeeplinks.getExperienceTypeOrNull(
                navigationRequest.route
            )

            // Map options take precedence over any parameters the caller supplied with the
            // request.
            val searchParameters = if (mapOptionIds != null) {
                MapOptionsNavigationParameters(
                    mapOptionsNavigationParametersData = MapOptionsNavigationParametersData(
                        mapOptionIds = mapOptionIds,
                        experienceType = experienceType
                    )
                )
            } else {
                // Params of any other type, or null params, fall back to
                // DefaultSearchNavigationParameters.
                val navigationParameters =
                    navigationRequest.params as? SearchNavigationParameters
                navigationParameters
                    ?: DefaultSearchNavigationParameters
            }
            SearchNavigationTarget(parameters = searchParameters)
        } else if (searchDeeplinks.isCommuteSearch(navigationRequest.route)) {
            CommuteSearchNavigationTarget
        } else null
    }

    /**
     * This ownership check is true only for SearchNavigationTarget instances.
     */
    override fun match(target: NavigationTarget): Boolean = target is SearchNavigationTarget
}
