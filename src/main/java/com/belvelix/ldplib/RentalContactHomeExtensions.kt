package com.belvelix.ldplib

import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetListingDetailQuery.Home
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType

// Reads of the rental contact container: which source a rental came from and who is shown as its
// provider, manager, lister and broker. The source checks are those of the search results' rental
// cards (PropertyCellDetailExtensions), read from the listing detail.

internal const val LISTING_INFORMATION = "Listing Information"

// A premium listing, or a PMS feed listing provisioned with a rentals product.
val Home.isPremiumPmcListing: Boolean
    get() = lead_attributes?.is_premium_ldp == true ||
        (source?.feed_type == "PMS" && products?.products.orEmpty().any {
            it == "rentals_cost_per_lead_hybrid" || it == "rentals_cost_per_subscription"
        })

val Home.isIlsFeaturedListing: Boolean
    get() = InternetListingServiceType.xIsIlsFeatured(getIlsAttributionType() ?: InternetListingServiceType.UNKNOWN)

val Home.isAvailListing: Boolean
    get() = source?.id == "AVAL"

val Home.isMlsListing: Boolean
    get() = source?.type == "mls"

val Home.isZillowListing: Boolean
    get() = source?.id.equals("ZILL", ignoreCase = true)

// The landlord of an AVAIL listing verified it.
val Home.isAvailFlagged: Boolean
    get() = details.orEmpty().any {
        it?.category == LISTING_INFORMATION && it.text?.contains("Landlord Verified: Yes") == true
    }

// An MLS rental whose listing is handled by a management company.
fun Home.isMlsManaged() = managementAdvertiser() != null

internal fun Home.managementAdvertiser() = advertisers?.firstOrNull { it?.type == "management" }

// The name of the source the rental came from (the provider, or the MLS).
fun Home.getAdvertiserName(): String = source?.name.orEmpty()

fun Home.getMlsName(): String = getAdvertiserName()

fun Home.getMlsListingUrl(): String = getListingLink()

// The listing's page at its provider.
fun Home.getListingLink(): String = provider_url?.href.orEmpty()

fun Home.getProviderLogo(): String = branding.orEmpty().firstOrNull { it?.type == BrandingType.Corporation }?.photo.orEmpty()

// The management advertiser's office name, else the default.
fun Home.getOfficeNameOrDefault(defaultOfficeName: String): String =
    managementAdvertiser()?.office?.name ?: defaultOfficeName

// The lister of an MLS rental: the source's listing agent, with its advertiser's page and photo.
internal fun Home.listerAdvertiser(): GetListingDetailQuery.Advertiser1? {
    val agentName = source?.agents?.firstOrNull()?.agent_name
    return advertisers?.firstOrNull { it != null && !agentName.isNullOrEmpty() && it.name.equals(agentName, ignoreCase = true) }
        ?: advertisers?.firstOrNull()
}

fun Home.getListerName(): String = source?.agents?.firstOrNull()?.agent_name ?: listerAdvertiser()?.name.orEmpty()

fun Home.getListerLink(): String = listerAdvertiser()?.href.orEmpty()

fun Home.getListerLogo(): String = listerAdvertiser()?.photo?.href.orEmpty()

fun Home.getBrokerName(): String = listerAdvertiser()?.broker?.name ?: listerAdvertiser()?.office?.name.orEmpty()

fun Home.getBrokerWebsite(): String = listerAdvertiser()?.office?.href.orEmpty()

// The contact a CRMLS rental must show: the listing's office branding.
private fun Home.contactBranding() = branding.orEmpty().firstOrNull { it?.type == BrandingType.Office }

fun Home.getContactLabel(): String = contactBranding()?.name.orEmpty()

fun Home.getContactPhone(): String = contactBranding()?.phone.orEmpty()

fun Home.getContactLogo(): String = contactBranding()?.photo.orEmpty()

fun Home.getContactLink(): String = getBrokerWebsite()
