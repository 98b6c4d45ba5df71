package com.belvelix.ldplib.utils

import com.belvelix.ldplib.getPmcRentalLogoUrl
import com.belvelix.ldplib.hasListingPhoneNumber
import com.belvelix.ldplib.isNonMlsRental
import com.belvelix.ldplib.isPhoneCtaSuppressed
import com.belvelix.ldplib.LISTING_INFORMATION
import com.belvelix.ldplib.listerAdvertiser
import com.belvelix.ldplib.managementAdvertiser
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
    /** The number of the rental lister's office, else "". */
    @JvmStatic
    fun getBrokerPhone(listingDetail: GetListingDetailQuery.Home): String =
        PhoneUtils.getOfficePhone(listingDetail.listerAdvertiser()?.office?.phones).orEmpty()

    /** The office number of the source's listing agent, else "". */
    @JvmStatic
    fun getFallbackBrokerPhone(listingDetail: GetListingDetailQuery.Home): String =
        listingDetail.source?.agents?.firstOrNull()?.office_phone.orEmpty()

    @JvmStatic
    fun isBlankName(name: String?): Boolean = name.isNullOrBlank()

    // The advertiser that manages a rental, else the first one.
    private fun manager(listingDetail: GetListingDetailQuery.Home): GetListingDetailQuery.Advertiser1? =
        listingDetail.managementAdvertiser() ?: listingDetail.advertisers?.firstOrNull()

    /** The page of the rental's manager (or its office), else "". */
    @JvmStatic
    fun getAdvertiserLink(listingDetail: GetListingDetailQuery.Home): String =
        manager(listingDetail)?.let { it.href ?: it.office?.href }.orEmpty()

    /** The number of the rental's manager, else its office's, else "". */
    @JvmStatic
    fun getAdvertiserPhone(listingDetail: GetListingDetailQuery.Home): String =
        manager(listingDetail).let {
            PhoneUtils.getAdvertiserPhone(it?.phones) ?: PhoneUtils.getOfficePhone(it?.office?.phones)
        }.orEmpty()

    /** The logo of the rental's management company, else "". */
    @JvmStatic
    fun getAdvertiserLogo(listingDetail: GetListingDetailQuery.Home): String = listingDetail.getPmcRentalLogoUrl()

    /** The landlord's name as the listing's details give it, else "Landlord". */
    @JvmStatic
    fun getOfficeNameFromDetails(listingDetail: GetListingDetailQuery.Home): String =
        listingDetail.details?.firstOrNull { it?.category == LISTING_INFORMATION }
            ?.text?.firstOrNull { it.startsWith(LANDLORD_NAME_KEY) }
            ?.substringAfter(LANDLORD_NAME_KEY)?.trim()
            ?: "Landlord"

    private const val LANDLORD_NAME_KEY = "Landlord Full Name:"
}
