/*
 * Resolves navigation requests into listing detail targets, or into a registration screen when
 * access control blocks the listing. Parsed LDP deep links go straight to a URI launch. Other
 * routes must pass LdpDeeplinks.isLdp, and then, if the AND_RMN flag is on and no ldp_rmn_direct
 * parameter is set, a synchronous access decision gates them. Allowed requests use
 * LdpNavigationParameters when present, and otherwise the route URI.
 */
package com.belvelix.realtor.navigation.ldp

import android.app.Application
import android.net.Uri
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigationParams
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.functional.navigation.models.ldpparams.LdpNavigationParameters
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.obdato.functional.agent.domain.model.LdpAccessDecision
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCaseSynchronous
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LdpRouteMatcher @Inject constructor(
    private val application: Application,
    private val ldpIntents: LdpIntents,
    private val ldpDeeplinks: LdpDeeplinks,
    private val ldpAccessControlUseCaseSynchronous: LdpAccessControlUseCaseSynchronous,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : RouteMatcher {

    /**
     * Creates login navigation target that redirects user to RegistrationActivity
     * when they try to access blocked LDP content
     */
    private fun createLoginNavigationTarget(originalUri: Uri): NavigationTarget {
        // The originating URI is stored as an extra under LDP_RMN_SOURCE, so the listing the user
        // tried to open travels with the registration intent.
        val intent = RegistrationActivity.createIntent(
            application = application,
            authLaunchSource = AuthLaunchSource.LDP_ACCESS_CONTROL
        ).apply {
            // Store the original URI
            putExtra("LDP_RMN_SOURCE", originalUri.toString())
        }
        return LdpNavigationTarget(intent)
    }

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Deep-link requests whose parse result is LDP skip the feature flag and access control
        // below entirely.
        if ((navigationRequest.params as? DeepLinkNavigationParams)?.parseResult is DeepLinkParseResult.LDP) {
            return handleLdpDeepLink(navigationRequest.route)
        }

        // Routes that are not LDP return null before any flag or access check runs.
        if (!ldpDeeplinks.isLdp(navigationRequest.route)) return null

        // RMN-based access restrictions apply unless the route is marked "ldp_rmn_direct"
        val isLdpRmnDirectOnly = navigationRequest.route.getQueryParameter("ldp_rmn_direct")?.isNotEmpty() == true
        // Example: with the flag on, ldp_rmn_direct=1 gives false and skips the check, while an
        // absent or empty parameter gives true.
        val shouldCheckAccess = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN) && !isLdpRmnDirectOnly

        // Access control result (null if we should show regular LDP)
        val accessResult = if (shouldCheckAccess) {
            ldpAccessControlUseCaseSynchronous()
        } else null

        // Any other decision returned by the check sends the user to registration instead of the
        // listing.
        return if (!shouldCheckAccess || accessResult is LdpAccessDecision.ShowPostConnectedLdp || accessResult is LdpAccessDecision.ShowPreConnectedLdp) {
            // No access control needed OR user has access -> show regular LDP
            navigationRequest.params?.let {
                if (it is LdpNavigationParameters) {
                    ldpIntents.getLdpInternalNavigationIntent(it)?.let { intent ->
                        LdpNavigationTarget(intent)
                    }
                } else {
                    // Params of another type also reach the elvis fallback, so they launch from
                    // the route URI rather than returning null.
                    null
                }
            } ?: LdpNavigationTarget(
                ldpIntents.getLaunchIntent(navigationRequest.route)
            )
        } else {
            // Redirect to RegistrationActivity
            createLoginNavigationTarget(navigationRequest.route)
        }
    }

    /**
     * When the URI fails isLdp, a property id parsed from its text is rebuilt into a detail path.
     * If no id parses, the result is null.
     */
    private fun handleLdpDeepLink(intentUri: Uri): NavigationTarget? =
        if (ldpDeeplinks.isLdp(intentUri)) {
            LdpNavigationTarget(
                ldpIntents.getLaunchIntent(intentUri)
            )
        } else {
            // Fall back to a listing id extracted from the URI
            ListingDetailRepository.parsePropertyId(intentUri.toString())?.let { listingId ->
                LdpNavigationTarget(
                    ldpIntents.getLaunchIntent(Uri.parse("/realestateandhomes-detail/M$listingId"))
                )
            }
        }

    /**
     * Login redirects match as well, since createLoginNavigationTarget wraps the registration
     * intent in LdpNavigationTarget.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is LdpNavigationTarget
    }
}
