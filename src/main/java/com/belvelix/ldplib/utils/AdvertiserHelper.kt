package com.belvelix.ldplib.utils

import com.belvelix.ldplib.hasListingPhoneNumber
import com.belvelix.ldplib.isNonMlsRental
import com.belvelix.ldplib.isPhoneCtaSuppressed
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.AdvertiserModel

/**
 * Reads of the advertisers of a listing detail that the cards share.
 */
object AdvertiserHelper {

    /** The listing can be called: an advertiser has a number and no suppression hides it. */
    @JvmStatic
    fun hasPhoneLeadButton(listingDetail: GetListingDetailQuery.Home): Boolean =
        listingDetail.hasListingPhoneNumber() && !listingDetail.isPhoneCtaSuppressed()

    /**
     * The office of the first advertiser of a rental that did not come in from an MLS, with its
     * link, photo and number; null for other listings and without an office.
     */
    @JvmStatic
    fun getNonMlsRentalOffice(listingDetail: GetListingDetailQuery.Home): AdvertiserModel? {
        if (!listingDetail.isNonMlsRental()) return null
        val office = listingDetail.advertisers?.firstOrNull()?.office ?: return null
        return AdvertiserModel(
            name = office.name,
            agentUrl = FormatterUtils.formatUrl(office.href),
            photoUrl = office.photo?.href,
            phone = PhoneUtils.getOfficePhone(office.phones),
            stateLicense = null,
            showRealtorLogo = false,
            teamName = null,
            leadAdvertiserModel = null
        )
    }
}
