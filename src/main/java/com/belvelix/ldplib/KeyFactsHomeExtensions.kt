package com.belvelix.ldplib

import android.content.Context
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.android.lib.R

// Reads of the key facts screen.

/**
 * The listing's status as the key facts list names it. When several flags hold, the first in
 * this order wins: sold (with its date when known), off market, rental, foreclosure, coming
 * soon, pending, contingent, ready to build, for sale; else unknown.
 */
fun GetListingDetailQuery.Home.getListingStatusText(context: Context): String = when {
    isRecentlySold() -> last_sold_date?.let {
        context.getString(
            R.string.ldp_property_status_sold_on,
            DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(it)
        )
    } ?: context.getString(R.string.ldp_property_status_sold)
    isOffMarket() || isNotForSale() -> context.getString(R.string.ldp_property_status_off_market)
    isRental() -> context.getString(R.string.ldp_property_status_for_rent)
    flags?.is_foreclosure == true -> context.getString(R.string.ldp_property_status_foreclosure)
    isComingSoon() -> context.getString(R.string.ldp_property_status_coming_soon)
    flags?.is_pending == true -> context.getString(R.string.ldp_property_status_pending)
    flags?.is_contingent == true -> context.getString(R.string.ldp_property_status_contingent)
    isPlan() -> context.getString(R.string.ldp_property_status_ready_to_build)
    isForSale() -> context.getString(R.string.ldp_property_status_for_sale)
    else -> context.getString(R.string.ldp_property_status_unknown)
}

// The listing's first advertiser, who presents it.
fun GetListingDetailQuery.Home.getPrimaryAdvertiser(): LeadAdvertiserModel? =
    ConversionUtils.fromAdvertiser(advertisers?.firstOrNull())

// The office of the listing's first advertiser.
fun GetListingDetailQuery.Home.getSecondaryAdvertiser(): LeadAdvertiserModel? =
    advertisers?.firstOrNull()?.let { ConversionUtils.fromAdvertiserOffice(it, it.office) }

/**
 * The text of the lead button: the for-sale alignment's text while that experiment is on, else
 * the lead form card's button text.
 */
fun GetListingDetailQuery.Home.getCtaText(context: Context, shouldApplyForSaleCTATextAlignment: Boolean): String =
    if (shouldApplyForSaleCTATextAlignment) context.getString(R.string.contact_agent_alignment)
    else LeadFormCardModel.getButtonText(this, context)
