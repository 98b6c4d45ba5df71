/*
 * Turns a ListingDetailCommunity into an Intent whose extras describe a one-item listing launch
 * from the community details page. buildInitialData makes a CdpInitialData holding a single
 * PropertyIndex, position 0, the launch source and an LdpLaunchData built from the community's id,
 * formatted address and minimum price. getCdpBasicIntent then copies those four values into extras
 * under fixed string keys. No state is kept between calls.
 */
package com.belvelix.ldplib.domain.usecase.cdp.internal

import android.content.Intent

import com.belvelix.ldplib.domain.usecase.cdp.GetCdpBasicIntentUseCase
import com.belvelix.ldplib.models.cdp.CdpInitialData
import com.belvelix.ldplib.models.cdp.ListingDetailCommunity
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource

internal class GetCdpBasicIntentUseCaseImpl : GetCdpBasicIntentUseCase {

    private fun buildInitialData(community: ListingDetailCommunity): CdpInitialData {
        val propertyId = community.communityPropertyId
        val source = LdpLaunchSource.COMMUNITY_DETAILS_PAGE
        // A null community address gives the placeholder "--" instead of a null display string.
        val addressDisplay = community.communityAddress?.let {
            ListingViewUtil.formatAddress(
                it.addressLine,
                it.city,
                it.stateCode,
                it.postalCode
            )
        } ?: "--"
        // Only a positive price becomes text: a minPrice of 350000 gives "350000", while 0, a
        // negative value or null gives null.
        val minPrice = community.minPrice?.takeIf { it > 0 }?.toString()
        val ldpLaunchData = LdpLaunchData(
            propertyId,
            addressDisplay,
            null,
            minPrice,
            null,
            null,
            false,
            null
        )
        // The list holds exactly one entry, which is why currentPosition is 0 below.
        val items = arrayListOf(
            PropertyIndex(
                ldpLaunchData.propertyId,
                community.communityListingId
            ),
        )
        return CdpInitialData(
            items = items,
            currentPosition = 0,
            ldpLaunchSource = source,
            ldpLaunchData = ldpLaunchData
        )
    }

    override fun getCdpBasicIntent(community: ListingDetailCommunity): Intent {
        val initialData = buildInitialData(community)
        val bundle = Intent().apply {
            putExtra("ITEMS", initialData.items)
            putExtra("CURRENT_POSITION", initialData.currentPosition)
            putExtra(LDP_LAUNCH_SOURCE, initialData.ldpLaunchSource)
            putExtra(LDP_LAUNCH_DATA, initialData.ldpLaunchData)
        }
        return bundle
    }

    companion object {
        private const val LDP_LAUNCH_SOURCE = "LDP_LAUNCH_SOURCE"
        private const val LDP_LAUNCH_DATA = "LDP_LAUNCH_DATA"
    }
}
