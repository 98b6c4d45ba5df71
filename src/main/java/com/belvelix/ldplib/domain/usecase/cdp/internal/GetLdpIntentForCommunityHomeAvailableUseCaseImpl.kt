/*
 * Turns a HomeAvailableUiModel into an Intent whose extras describe a one-item listing launch
 * tagged with the community-homes-available source. buildLaunchData formats the home's address and
 * puts the id, that address and the already formatted price into an LdpLaunchData. It pairs this
 * with a single PropertyIndex at position 0, and the public method copies the four values into
 * extras. Unlike the community-details builder, the address fields go straight to the formatter
 * and the price passes through as given.
 */
package com.belvelix.ldplib.domain.usecase.cdp.internal

import android.content.Intent

import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase
import com.belvelix.ldplib.models.cdp.LdpHomeAvailableData
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.obdato.functional.cdp.model.HomeAvailableUiModel

internal class GetLdpIntentForCommunityHomeAvailableUseCaseImpl : GetLdpIntentForCommunityHomeAvailableUseCase {

    private fun buildLaunchData(home: HomeAvailableUiModel): LdpHomeAvailableData {
        val source = LdpLaunchSource.COMMUNITY_HOMES_AVAILABLE
        val addressDisplay = ListingViewUtil.formatAddress(
            home.addressLine,
            home.city,
            home.stateCode,
            home.postalCode
        )
        val ldpLaunchData = LdpLaunchData(
            home.propertyId,
            addressDisplay,
            null,
            home.formattedPrice,
            null,
            null,
            false,
            null
        )
        val items = arrayListOf(
            PropertyIndex(
                ldpLaunchData.propertyId,
                home.listingId
            )
        )
        return LdpHomeAvailableData(
            items = items,
            currentPosition = 0,
            ldpLaunchSource = source,
            ldpLaunchData = ldpLaunchData
        )
    }

    override fun getLdpIntentForCommunityHomeAvailable(home: HomeAvailableUiModel): Intent {
        val launchData = buildLaunchData(home)
        val intent = Intent().apply {
            // These literal keys match those used by the community-details builder, so both
            // intents carry extras under the same names.
            putExtra("ITEMS", launchData.items)
            putExtra("CURRENT_POSITION", launchData.currentPosition)
            putExtra("LDP_LAUNCH_SOURCE", launchData.ldpLaunchSource)
            putExtra("LDP_LAUNCH_DATA", launchData.ldpLaunchData)

        }
        return intent
    }
}
