/*
 * Turns a NavigationRequest into a navigation target by chaining resolvers with ?:, so the first
 * non-null result wins. The order is module tab and list targets, then login and signup, then
 * deep-link parse results and the remaining paths, and last an explicit HomeActivity intent for
 * "newhome" paths. Path tests go to HomeDeeplinks. The typed parse result inside
 * DeepLinkNavigationParams decides the auth and web-view cases. The application context builds
 * intents and registration targets, and the user store gates login.
 */
package com.obdato.home.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationParams
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigationParams
import com.belvelix.realtor.functional.navigation.models.searchparams.NeighborhoodSearchNavigationParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.RecentSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.ReducedListingsSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNearbyOpenHousesParameters
import com.belvelix.realtor.navigation.registration.CoBuyerRegistrationTarget
import com.belvelix.realtor.navigation.registration.RmnAgentConnectionRegistrationTarget
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.foundation.ui.model.home_screen.MyListingsNavTabs
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.home.presentation.ui.HomeActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Route matcher for the home module.
 * Converts incoming navigation requests into typed [HomeModuleTarget] results.
 */
class HomeRouteMatcherImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val homeDeeplinks: HomeDeeplinks,
    private val userStore: IUserStore
) : RouteMatcher {
    /**
     * A type check only: every HomeModuleTarget reports true, whatever its fields.
     */
    override fun match(target: NavigationTarget): Boolean = target is HomeModuleTarget

    /**
     * The new-home fallback runs only after all other resolvers return null, so a "newhome" route
     * whose params carry a WebViewRedirect result opens the web view instead of HomeActivity.
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? =
        resolveTarget(navigationRequest)
            ?: resolveNewHomeTarget(navigationRequest)

    /**
     * Order matters here. A "login" route for a signed-in user returns null from resolveAuthTarget
     * and falls through to resolveDeepLinkTarget. An RMN signup route without a usable invite
     * falls through the same way.
     */
    private fun resolveTarget(request: NavigationRequest): NavigationTarget? =
        resolveModuleTarget(request)
            ?: resolveAuthTarget(request.route)
            ?: resolveDeepLinkTarget(request)

    private fun resolveNewHomeTarget(request: NavigationRequest): NavigationTarget? {
        val uri = request.route
        return if (uri.pathSegments.firstOrNull() != null &&
            homeDeeplinks.isNewHomeDeeplink(uri)
        ) {
            createHomeActivityTarget(uri, request.params)
        } else {
            null
        }
    }

    /**
     * The first matching predicate decides, even when its branch yields null. The later branches
     * are then skipped, and the caller's ?: chain moves on to the next resolver.
     */
    private fun resolveModuleTarget(request: NavigationRequest): NavigationTarget? {
        val uri = request.route
        return when {
            homeDeeplinks.isMyHomeDeeplink(uri) -> HomeSwitchTabTarget(tabType = HomeBottomNavFeatureType.MY_HOME)
            homeDeeplinks.isDiscoverDeeplink(uri) -> HomeSwitchTabTarget(tabType = HomeBottomNavFeatureType.DISCOVER_FEED)
            homeDeeplinks.isCollaboratorsDeeplink(uri) -> resolveCoBuyerTarget(request)
            homeDeeplinks.isRmnSignupDeeplink(uri) -> resolveRmnAgentTarget(request)
            homeDeeplinks.isSavedHomesDeeplink(uri) -> HomeMyListingsTarget(
                navTab = MyListingsNavTabs.indexOf(MyListingsNavTabs.SAVED_HOMES)
            )
            homeDeeplinks.isSavedSearchesDeeplink(uri) -> HomeMyListingsTarget(
                navTab = MyListingsNavTabs.indexOf(MyListingsNavTabs.SAVED_SEARCHES)
            )
            // The predicate already required exactly three segments, so index 2 is always present:
            // "my-listings/savedsearches/abc" passes "abc".
            homeDeeplinks.isMyListingsSavedSearchDeeplink(uri) ->
                uri.pathSegments.getOrNull(2)?.let { HomeRmnAgentSavedSearchTarget(it) }
            // A blank second segment, for example one that decodes to spaces, yields null rather
            // than a tours target with an empty value.
            homeDeeplinks.isToursDeeplink(uri) ->
                uri.pathSegments.getOrNull(1)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { HomeRmnToursTarget(it) }
            else -> null
        }
    }

    /**
     * Never returns null. Only a CoBuyer parse result that requires auth leads to registration.
     * Every other case, including params that are not DeepLinkNavigationParams, switches to the
     * MORE_MENU tab.
     */
    private fun resolveCoBuyerTarget(request: NavigationRequest): NavigationTarget? {
        val coBuyer = (request.params as? DeepLinkNavigationParams)
            ?.parseResult as? DeepLinkParseResult.CoBuyer
        return if (coBuyer != null && coBuyer.requiresAuth) {
            CoBuyerRegistrationTarget(
                context = context,
                authLaunchSource = coBuyer.authLaunchSource,
                deepLinkUri = request.route
            )
        } else {
            HomeSwitchTabTarget(tabType = HomeBottomNavFeatureType.MORE_MENU)
        }
    }

    /**
     * Returns null, so later resolvers can try, when params hold no RmnAgentConnection result or
     * its inviteGuid is null or blank. Otherwise requiresAuth chooses between registration and the
     * direct connection target.
     */
    private fun resolveRmnAgentTarget(request: NavigationRequest): NavigationTarget? {
        val rmnAgent = (request.params as? DeepLinkNavigationParams)
            ?.parseResult as? DeepLinkParseResult.RmnAgentConnection
        val inviteGuid = rmnAgent?.inviteGuid
        return if (rmnAgent == null || inviteGuid.isNullOrBlank()) {
            null
        } else if (rmnAgent.requiresAuth) {
            // The invite GUID is only validated here; neither target receives it, and registration
            // gets the whole route instead.
            RmnAgentConnectionRegistrationTarget(
                context = context,
                authLaunchSource = rmnAgent.authLaunchSource,
                agentConnectionUri = request.route
            )
        } else {
            HomeRmnAgentConnectionTarget
        }
    }

    private fun resolveAuthTarget(route: Uri): NavigationTarget? =
        when {
            homeDeeplinks.isLoginDeeplink(route) -> {
                // A signed-in user gets null, so the route is not treated as a login request and
                // resolution continues with the deep-link checks.
                if (!userStore.isActiveUser()) {
                    HomeLoginTarget(pointOfEntry = SignUpPointOfEntry.MY_HOME)
                } else {
                    null
                }
            }
            // There is no active-user check here. The predicate needs exactly one segment, so
            // "signup/rmn" never reaches this branch.
            homeDeeplinks.isSignupDeeplink(route) ->
                HomeSignUpTarget(pointOfEntry = SignUpPointOfEntry.MY_HOME)
            else -> null
        }

    private fun resolveDeepLinkTarget(request: NavigationRequest): NavigationTarget? {
        val parseResult = (request.params as? DeepLinkNavigationParams)
            ?.parseResult

        // WebViewRedirect has SDK-resolved URI + title -- use those directly
        if (parseResult is DeepLinkParseResult.WebViewRedirect) {
            return HomeWebViewTarget(uri = parseResult.uri, title = parseResult.title)
        }

        // Both typed parse results above take precedence over every path check below.
        if (parseResult is DeepLinkParseResult.Chat) {
            return HomeChatTarget
        }

        val route = request.route
        return when {
            homeDeeplinks.isNotificationSettingsDeeplink(route) -> HomeNotificationSettingsTarget
            homeDeeplinks.isMortgageCalculatorDeeplink(route) -> HomeMortgageCalculatorTarget
            // userRating is tested before userFeedback, so a path containing both segments opens
            // the rating target.
            homeDeeplinks.isUserRatingDeeplink(route) -> HomeUserRatingTarget
            homeDeeplinks.isUserFeedbackDeeplink(route) -> HomeUserFeedbackTarget
            // This is the last path check. Its predicate also accepts any hierarchical route
            // carrying a feedbacklink query, whatever the path.
            homeDeeplinks.isWebViewDeeplink(route) -> createWebViewTarget(route)
            else -> null
        }
    }

    /**
     * Repeats the predicate's checks in the same order to pick the uri and title. It is only
     * reached after isWebViewDeeplink returned true, so the route is hierarchical and
     * getQueryParameter cannot throw.
     */
    private fun createWebViewTarget(route: Uri): HomeWebViewTarget {
        val hostOrPath = route.pathSegments.firstOrNull().orEmpty()
        val feedbackLink = route.getQueryParameter("feedbacklink")
        return when {
            hostOrPath == "onlinefraudalert" ->
                HomeWebViewTarget(uri = route.toString(), title = "")
            hostOrPath == "sponsored" ->
                HomeWebViewTarget(uri = route.toString(), title = "Back")
            // Loads the query value rather than the route: for "page?feedbacklink=abc" the web
            // view opens "abc" titled "Feedback". A fraud-alert or sponsored first segment wins
            // over this parameter.
            feedbackLink != null ->
                HomeWebViewTarget(uri = feedbackLink, title = "Feedback")
            else ->
                HomeWebViewTarget(uri = route.toString(), title = "")
        }
    }

    private fun createHomeActivityTarget(
        route: Uri,
        params: NavigationParams?
    ): HomeNavigationTarget {
        val intent =
            Intent(
                context,
                HomeActivity::class.java
            ).apply {
                // The intent is built from the application context rather than an Activity, and
                // starting an activity from such a context requires FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applyParams(this, route, params)
            }
        return HomeNavigationTarget(intent = intent)
    }

    private fun applyParams(
        intent: Intent,
        route: Uri,
        params: NavigationParams?
    ) {
        // Only these four params types add data or extras. For null, and for any type not listed,
        // no branch runs and the intent keeps only its component and flag.
        when (params) {
            is RecentSearchParameters -> applyRecentSearchParams(intent, route, params)
            is ReducedListingsSearchParameters -> applyReducedListingsParams(intent, params)
            is NeighborhoodSearchNavigationParameters -> applyNeighborhoodParams(intent, route, params)
            is SearchNearbyOpenHousesParameters -> applyOpenHousesParams(intent, route, params)
            null -> { /* No extras for generic navigation */ }
        }
    }

    private fun applyRecentSearchParams(
        intent: Intent,
        route: Uri,
        params: RecentSearchParameters
    ) {
        intent.apply {
            // The recent-search, neighborhood and open-houses intents carry the route as data; the
            // reduced-listings intent does not.
            data = route
            putExtra(
                NAVIGATION_TYPE_KEY,
                NAVIGATION_TYPE_DISCOVER_RECENT_SEARCH
            )
            putExtra(SEARCH_ID_KEY, params.searchId)
        }
    }

    private fun applyReducedListingsParams(
        intent: Intent,
        params: ReducedListingsSearchParameters
    ) {
        intent.apply {
            putExtra(
                NAVIGATION_TYPE_KEY,
                NAVIGATION_TYPE_REDUCED_LISTINGS
            )
            // When data is null, no city, state or description extras are written at all. The
            // open-houses case differs and writes empty strings.
            params.data?.let { data ->
                putExtra(CITY_KEY, data.city)
                putExtra(STATE_KEY, data.state)
                putExtra(DESCRIPTION_KEY, data.searchDescription)
            }
        }
    }

    private fun applyNeighborhoodParams(
        intent: Intent,
        route: Uri,
        params: NeighborhoodSearchNavigationParameters
    ) {
        intent.apply {
            data = route
            putExtra(
                NAVIGATION_TYPE_KEY,
                NAVIGATION_TYPE_DISCOVER_NEIGHBORHOOD
            )
            putExtra(NEIGHBORHOOD_KEY, params.neighborhoodName)
            putExtra(CITY_KEY, params.city)
            putExtra(STATE_KEY, params.stateCode)
            putExtra(DESCRIPTION_KEY, params.searchDescription)
        }
    }

    private fun applyOpenHousesParams(
        intent: Intent,
        route: Uri,
        params: SearchNearbyOpenHousesParameters
    ) {
        intent.apply {
            data = route
            putExtra(
                NAVIGATION_TYPE_KEY,
                NAVIGATION_TYPE_DISCOVER_OPEN_HOUSES
            )
            // Missing zip data becomes empty strings, so all three extras are present on every
            // open-houses intent.
            putExtra(CITY_KEY, params.domZipSearchParameter?.city ?: "")
            putExtra(STATE_KEY, params.domZipSearchParameter?.state ?: "")
            putExtra(DESCRIPTION_KEY, params.domZipSearchParameter?.searchDescription ?: "")
        }
    }

    /**
     * Each payload sets NAVIGATION_TYPE_KEY to one of the four values below. The other keys are
     * shared across payloads; for example, CITY_KEY is written for reduced listings, neighborhood
     * and open houses.
     */
    private companion object {
        const val NAVIGATION_TYPE_KEY = "homeNavigationType"
        const val SEARCH_ID_KEY = "searchId"
        const val NEIGHBORHOOD_KEY = "neighborhoodName"
        const val CITY_KEY = "city"
        const val STATE_KEY = "state"
        const val DESCRIPTION_KEY = "description"

        const val NAVIGATION_TYPE_DISCOVER_RECENT_SEARCH = "discoverRecentSearch"
        const val NAVIGATION_TYPE_REDUCED_LISTINGS = "ReducedListings"
        const val NAVIGATION_TYPE_DISCOVER_NEIGHBORHOOD = "discoverNeighborhood"
        const val NAVIGATION_TYPE_DISCOVER_OPEN_HOUSES = "discoverOpenHouses"
    }
}
