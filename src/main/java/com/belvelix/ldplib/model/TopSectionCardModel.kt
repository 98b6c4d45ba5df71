/*
 * Converts a TopSectionCardModel into the SpotOfferSectionModel shown in a selling-offer section.
 * Each field comes from a private helper that checks spotOfferData.componentType through the four
 * is…Component predicates, then picks a label, price, link or module name for that type. When
 * spotOfferData is null every predicate returns false, so every helper falls to its fallback
 * branch and the copy fields stay null. The helpers keep no state and can run in any order.
 */
package com.belvelix.ldplib.model

import com.belvelix.realtor.type.SpotOfferComponentTypes
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.utils.DateUtils

/**
 * Clamps a negative daysOnMls to zero: -3 gives 0, and 12 stays 12.
 */
fun TopSectionCardModel.getNonNegativeDaysOnMls() = daysOnMls.takeIf { it >= 0 } ?: 0

/** Map TopSectionCardModel to SpotOfferSectionModel **/
fun TopSectionCardModel.toSpotOfferSectionModel(): SpotOfferSectionModel {
    return SpotOfferSectionModel(
        subtitle = getValueLabel(),
        tooltipTitle = getValueTitle(),
        tooltipContent = getValueDisclaimer(),
        ctaButton = getSeeOffersCtaText(),
        priceDisplay = getFormattedHomeEstimate(),
        url = getCtaLink(),
        linkName = getSeeOffersModuleName(),
        dynamicModule = getSellingModuleName(),
        isOfferPadAvailable = isOfferpadComponent(),
        isHomewardAvailable = isHomewardComponent(),
        copySubject = spotOfferData?.copySubject,
        copyBody = spotOfferData?.copyBody,
        buttonText = spotOfferData?.buttonText,
        copyFooter = spotOfferData?.copyFooter,
        clickedName = spotOfferData?.clickLinkName
    )
}

/**
 * Picks the numeric source by component type and truncates it with toInt, so 349999.9 becomes
 * 349999. A missing estimate, or any value of zero or less, yields an empty string instead of a
 * formatted price.
 */
private fun TopSectionCardModel.getFormattedHomeEstimate(): String {
    val value = when {
        isOfferpadComponent() || isHomewardComponent() ->
            spotOfferData?.details?.homeEstimate?.value?.toInt() ?: 0
        isAvmComponent() ->
            bestEstimateValue.toInt()
        isLastSoldComponent() ->
            lastSoldPrice.toInt()
        else -> 0
    }

    return when {
        value > 0 -> ListingUtil.formatPrice(value)
        else -> ""
    }
}

private fun TopSectionCardModel.getValueLabel(): String {
    return when {
        isOfferpadComponent() || isHomewardComponent() ->
            "Estimated value"

        isAvmComponent() ->
            "RealEstimate\u2120"

        // When the date formatter returns an empty string, the 'on' suffix is dropped and the
        // label is just 'Last sold'.
        isLastSoldComponent() -> {
            if (getLastSoldDateText().isNotEmpty()
            ) "Last sold on ${getLastSoldDateText()}"
            else "Last sold"
        }

        else -> ""
    }
}

private fun TopSectionCardModel.getLastSoldDateText() = DateUtils
    .DateToString
    .getLocalTimeZoneMonthDayYearVerboseDateStr(soldDate)

/**
 * The AVM type passes the true flag to get the RealEstimate wording, and the isOfferpadComponent
 * and isHomewardComponent types get the generic wording. Last-sold and unrecognized types get no
 * disclaimer.
 */
private fun TopSectionCardModel.getValueDisclaimer(): String {
    return if (isOfferpadComponent() || isHomewardComponent()) {
        buildValuationDisclaimer(bestEstimateType, false)
    } else if (isAvmComponent()) {
        buildValuationDisclaimer(bestEstimateType, true)
    } else if (isLastSoldComponent()) {
        ""
    } else ""
}

private fun TopSectionCardModel.getValueTitle(): String {
    return if (isOfferpadComponent() || isHomewardComponent()) {
        "Estimated value"
    } else if (isAvmComponent()) {
        "RealEstimate\u2120"
    } else if (isLastSoldComponent()) {
        ""
    } else ""
}

/**
 * Only isOfferpadComponent gets its own text. Every other case shares the generic text, including
 * isHomewardComponent and a null spotOfferData.
 */
private fun TopSectionCardModel.getSeeOffersCtaText(): String = when {
    isOfferpadComponent() -> "See your offer"
    isAvmComponent() -> "See your selling options"
    isLastSoldComponent() -> "See your selling options"
    else -> "See your selling options"
}

/**
 * Starts from a default results link built from propertyIndex.propertyId. For each of the four
 * recognized types, a non-null spotOfferData.ctaUrl replaces that link. An unrecognized type keeps
 * the default even when ctaUrl is set.
 */
private fun TopSectionCardModel.getCtaLink(): String {
    var url = "https://www.homes.example/sell/sellers-marketplace/results?propertyId=${propertyIndex.propertyId}"
    if (isOfferpadComponent()) {
        url = spotOfferData?.ctaUrl ?: url
    } else if (isHomewardComponent()) {
        url = spotOfferData?.ctaUrl ?: url
    } else if (isAvmComponent()) {
        url = spotOfferData?.ctaUrl ?: url
    } else if (isLastSoldComponent()) {
        url = spotOfferData?.ctaUrl ?: url
    }

    return url
}

/**
 * Link names add ':see_your_offers' to a per-type prefix that matches getSellingModuleName. The
 * isHomewardComponent case is the exception, because it ignores any dynamicModule override here.
 */
private fun TopSectionCardModel.getSeeOffersModuleName(): String = when {
    isOfferpadComponent() -> "interested_in_selling_your_home_offerpad:see_your_offers"
    isHomewardComponent() -> "interested_in_selling_your_home_homeward:see_your_offers"
    isAvmComponent() -> "interested_in_selling_your_home_avm:see_your_offers"
    isLastSoldComponent() -> "interested_in_selling_your_home_lsp:see_your_offers"
    else -> "interested_in_selling_your_home:see_your_offers"
}

private fun TopSectionCardModel.getSellingModuleName(): String {
    return when {
        isOfferpadComponent() -> "interested_in_selling_your_home_offerpad"
        // Only this type lets spotOfferData.dynamicModule override the fixed module name.
        isHomewardComponent() -> spotOfferData?.dynamicModule ?: "interested_in_selling_your_home_homeward"
        isAvmComponent() -> "interested_in_selling_your_home_avm"
        isLastSoldComponent() -> "interested_in_selling_your_home_lsp"
        else -> "interested_in_selling_your_home"
    }
}

/**
 * A null spotOfferData counts as no match, so the predicate returns false instead of null.
 */
fun TopSectionCardModel.isOfferpadComponent(): Boolean =
    spotOfferData?.let { it.componentType == SpotOfferComponentTypes.OFFERPAD.rawValue } ?: false

fun TopSectionCardModel.isHomewardComponent(): Boolean =
    spotOfferData?.let { it.componentType == SpotOfferComponentTypes.HOMEWARD.rawValue } ?: false

private fun TopSectionCardModel.isAvmComponent(): Boolean =
    spotOfferData?.let { it.componentType == SpotOfferComponentTypes.AVM.rawValue } ?: false

private fun TopSectionCardModel.isLastSoldComponent(): Boolean =
    spotOfferData?.let { it.componentType == SpotOfferComponentTypes.LAST_SOLD.rawValue } ?: false

/**
 * Chooses the AVM or generic wording, then matches bestEstimateType case-insensitively against
 * three keywords in order. The first keyword returns the text unchanged, and the next two prepend
 * a 'Provided by' credit. Null or unmatched types also get the unchanged text. Because the checks
 * run in order, a type containing two keywords takes the earlier branch.
 */
private fun buildValuationDisclaimer(
    bestEstimateType: String?,
    isFromAVM: Boolean,
): String {
    val defaultDisclaimer = if (isFromAVM) {
        "Our RealEstimate℠ valuation information comes from independent valuation providers, whose solutions are used by many financial institutions, insurance companies, and real " +
                "estate agents. Each valuation provider applies a unique approach and methodology resulting in a value that consumers can use as a starting point for discussions with a " +
                "real estate agent; but this value should not be a deciding factor in consumers' financial decisions. " +
                "<b><a href=https://www.homes.example/estimates/>Learn more</a></b>"
    } else {
        "This information comes from independent valuation providers, whose solutions are used by many financial institutions, insurance companies, and real estate agents. Each " +
                "valuation provider applies a unique approach and methodology resulting in a value that consumers can use as a starting point for discussions with a real estate agent; but " +
                "this value should not be a deciding factor in consumers' financial decisions. <b><a href=https://www.homes.example/estimates/>Learn more</a></b>"
    }

    return when {
        bestEstimateType?.lowercase()?.contains("corelogic") == true ->
            defaultDisclaimer

        bestEstimateType?.lowercase()
            ?.contains("collateral") == true ->
            ("Provided by Collateral Analytics. $defaultDisclaimer")

        bestEstimateType?.lowercase()
            ?.contains("quantarium") == true ->
            ("Provided by Quantarium. $defaultDisclaimer")

        else -> defaultDisclaimer
    }
}
