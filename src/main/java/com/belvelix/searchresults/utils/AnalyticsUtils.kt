/*
 * Builds and sends analytics events for search results screens. Every tracking method creates a
 * fresh AnalyticEventBuilder, sets an Action plus, depending on the method, a link name, listing
 * id, property type or dynamic element, and then calls send. No state is kept between calls.
 * Promoted listing link names come from private constants: list cards append the card index to a
 * sale or rent prefix, and map taps fill a one-slot format with the tapped element.
 */
package com.belvelix.searchresults.utils

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

object AnalyticsUtils {
    /**
     * Sale and rent dynamic-element values, picked by the map tap trackers and passed to
     * setDynamicElements.
     */
    private const val PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_SALE = "promotionProduct:promoted_listing"
    private const val PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_RENT = "promotionProduct:promoted_listing_rental_pl"
    private const val PROMOTED_LISTING_LINK_NAME_SALE = "for_sale:srp_list:promoted_listing_"
    private const val PROMOTED_LISTING_LINK_NAME_RENT = "for_rent:srp_list:promoted_listing_"
    /**
     * Each format has one %s slot for the map element; for example, rent with map_card gives
     * "for_rent:srp_map:map_card:view_property_for_rent".
     */
    private const val PROMOTED_LISTING_LINK_NAME_FORMAT_SALE = "for_sale:srp_map:%s:view_property_for_sale"
    private const val PROMOTED_LISTING_LINK_NAME_FORMAT_RENT = "for_rent:srp_map:%s:view_property_for_rent"
    private const val PROMOTED_LISTING_MAP_PIN = "map_pin"
    private const val PROMOTED_LISTING_MAP_CARD = "map_card"

    /**
     * Exact, case-sensitive match: "for_sale" and "for_rent" come back unchanged, while any other
     * value, such as "sold", yields "not_for_sale".
     */
    fun experienceTypeBuilder(propStatus: String): String {
        return when (propStatus) {
            FOR_SALE -> FOR_SALE
            FOR_RENT -> FOR_RENT
            else -> NOT_FOR_SALE
        }
    }


    private fun sendActionEvent(action: Action) {
        AnalyticEventBuilder().setAction(action)
            .send()
    }

    private fun sendLinkNameAndListingIdEvent(
        action: Action,
        linkName: String?,
        listingId: String?,
    ) {
        AnalyticEventBuilder().setAction(action)
            .setLinkName(linkName)
            .setListingId(listingId)
            .send()
    }

    private fun sendPropertyTypeAndListingIdEvent(
        action: Action,
        propertyType: String?,
        listingId: String?,
    ) {
        AnalyticEventBuilder().setAction(action)
            .setPropertyType(propertyType)
            .setListingId(listingId)
            .send()
    }


    /**
     * Joins the parts with no separator, so ("a", "b") gives "ab" and a call with no arguments
     * gives an empty string.
     */
    fun linkNameBuilder(vararg string: String): String {
        val linkName = StringBuilder()
        for (str in string) {
            linkName.append(str)
        }
        return linkName.toString()
    }

    fun sendCurrentLocationEvent() {
        sendActionEvent(Action.BUTTON_NEARBY_SEARCH)
    }

    /**
     * Forwards the caller's action unchanged, with no other fields set.
     */
    fun sendDrawModeEvent(action: Action) {
        sendActionEvent(action)
    }

    fun sendOnParcelOrOnPinClickEvent(
        propertyType: String?,
        listingId: String?,
    ) {
        sendPropertyTypeAndListingIdEvent(
            Action.PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN,
            propertyType,
            listingId
        )
    }

    fun sendOnPropertyCardClickEvent(
        linkName: String,
        listingId: String?,
    ) {
        sendLinkNameAndListingIdEvent(
            Action.PROPERTY_CARD_CLICK,
            linkName,
            listingId
        )
    }

    /**
     * The link name is built before the check, but the event is sent only for a non-empty assetId,
     * and the assetId itself is not attached. For example, isForSale true with cardIndex 3 gives
     * "for_sale:srp_list:promoted_listing_3".
     */
    fun trackPromotedListingCard(
        assetId: String,
        isForSale: Boolean,
        cardIndex: Int,
    ) {
        val linkName =
            if (isForSale) PROMOTED_LISTING_LINK_NAME_SALE + cardIndex
            else PROMOTED_LISTING_LINK_NAME_RENT + cardIndex

        if (assetId.isNotEmpty()) {
            AnalyticEventBuilder()
                .setAction(Action.PROMOTED_LISTING_CARD_CLICK)
                .setLinkName(linkName)
                .send()
        }
    }

    /**
     * Takes isForRent, the opposite sense to isForSale in trackPromotedListingCard; the flag picks
     * both the link name format and the dynamic element.
     */
    fun trackPromotedMapCardClick(
        listingId: String?,
        isForRent: Boolean,
    ) {
        val formatToUse =
            if (isForRent)
                PROMOTED_LISTING_LINK_NAME_FORMAT_RENT
            else
                PROMOTED_LISTING_LINK_NAME_FORMAT_SALE

        val dynamicElementToUse =
            if (isForRent) PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_RENT
            else PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_SALE

        AnalyticEventBuilder().setAction(Action.TAP_ON_PROMOTED_MAP_CARD)
            .setListingId(listingId)
            .setLinkName(String.format(formatToUse, PROMOTED_LISTING_MAP_CARD))
            .setDynamicElements(dynamicElementToUse)
            .send()
    }

    /**
     * Same as trackPromotedMapCardClick except for the action and the map_pin element in the link
     * name.
     */
    fun trackPromotedMapPinClick(
        listingId: String?,
        isForRent: Boolean,
    ) {
        val formatToUse =
            if (isForRent)
                PROMOTED_LISTING_LINK_NAME_FORMAT_RENT
            else
                PROMOTED_LISTING_LINK_NAME_FORMAT_SALE

        val dynamicElementToUse =
            if (isForRent) PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_RENT
            else PROMOTED_LISTING_DYNAMIC_ELEMENT_FOR_SALE

        AnalyticEventBuilder().setAction(Action.TAP_ON_PROMOTED_MAP_PIN)
            .setListingId(listingId)
            .setLinkName(String.format(formatToUse, PROMOTED_LISTING_MAP_PIN))
            .setDynamicElements(dynamicElementToUse)
            .send()
    }
}
