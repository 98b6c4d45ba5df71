/*
 * Turns a tapped search result or autocomplete location into a detail-page route, hands that route
 * to the app Router and returns it. For property cards, the mapper supplies both the listing index
 * and the route. The index is stored in the listing repository first, and the request carries
 * parameters built from the property and settings. For locations, the route is the canonical web
 * URL of a MapiListingDetail built from the mprId, moved to the rentals path when a status says
 * for-rent, and sent with no parameters.
 */
package com.obdato.functional.search_business.domain.internal

import android.net.Uri
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.functional.navigation.models.ldpparams.LdpNavigationParameters
import com.belvelix.realtor_core.javalib.model.domain.property.MapiListingDetail
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.search_business.domain.internal.mapper.PropertyCardLDPNavigationMapper
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.TrackLdpDeeplinkNavigationErrorUseCase
import com.obdato.functional.search_business.extensions.toRealtyEntity
import javax.inject.Inject

internal class PropertyCardLDPNavigationUseCaseImpl @Inject constructor(
    private val listingManager: ListingDetailRepository,
    private val appRouter: Router,
    private val ldpDeeplinks: LdpDeeplinks,
    private val settings: ISettings,
    private val mapper: PropertyCardLDPNavigationMapper,
    private val trackLdpDeeplinkNavigationErrorUseCase: TrackLdpDeeplinkNavigationErrorUseCase
) : PropertyCardLDPNavigationUseCase {

    /**
     * Hands the selected property's index to the [ListingDetailRepository] and opens the LDP
     * at the route resolved by the [mapper], and returns that route.
     */
    override suspend fun navigateToPropertyLdp(selectedProperty: SearchProperty): String? {
        val propertyIndex = mapper.toPropertyIndex(selectedProperty)
        val ldpRouteUrl = mapper.resolveDetailsRoute(selectedProperty)

        // The index is stored before navigate is called, so the repository already holds it when
        // the request goes out; swapping these steps would send the request before the index is
        // set.
        listingManager.setPropertyIndex(propertyIndex)

        appRouter.navigate(
            NavigationRequest(
                Uri.parse(ldpRouteUrl),
                LdpNavigationParameters(selectedProperty.toRealtyEntity(), settings)
            )
        )
        return ldpRouteUrl
    }

    /**
     * Opens the detail page for an autocomplete location, using the canonical web URL built from
     * its mprId, and returns that URL. No navigation parameters are passed.
     */
    override suspend fun navigateToLocationLdp(locationSuggestion: AutoCompleteSectionLocationInfo): String? {
        return with(locationSuggestion) {
            val mapiListingDetail = MapiListingDetail(mprId)
            // This is a var because the rental check below may swap one path segment: a URL
            // containing realestateandhomes-detail gets rentals/details in that spot, and any
            // other URL stays as it is.
            var ldpRouteUrl = mapiListingDetail.canonicalWebUrl

            // Rental listings are opened under the rentals detail path.
            if (!propStatus.isNullOrEmpty()) {
                propStatus.forEach { status ->
                    if (status.toString().lowercase().contains(SearchPropertyStatus.FOR_RENT.lower)) {
                        ldpRouteUrl = ldpRouteUrl.replace("realestateandhomes-detail", "rentals/details")
                        // return@forEach ends only this lambda call, so later statuses are still
                        // checked, but once the segment is rewritten a further replace finds
                        // nothing to change.
                        return@forEach
                    }
                }
            }
            appRouter.navigate(NavigationRequest(Uri.parse(ldpRouteUrl), null))
            ldpRouteUrl
        }
    }
}
