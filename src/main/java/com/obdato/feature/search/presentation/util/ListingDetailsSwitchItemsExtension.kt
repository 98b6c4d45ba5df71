/*
 * Maps each listing-details switch to a boolean flag in the search filter model, both to read its
 * current state and to flip it. getSwitchItemValue reads the flag from the buy group, or from the
 * buy-and-rent group for 3D tours. applySwitchItem dispatches to one private function per switch,
 * each returning a new SearchFilters built with copy and creating any missing group or the whole
 * filters object. toggleFlag only ever yields true or null, and addFlag clears the opposing flag
 * of an exclusive pair (existing vs new construction, only vs hide foreclosures, only vs hide 55+)
 * when one side is switched on. The two 55+ switches also keep the community-features list of the
 * buy-and-just-sold group in step with their flag.
 */
package com.obdato.feature.search.presentation.util

import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * Gives null both when the flag is unset and when the group it lives in is missing, so a null
 * result means off either way.
 */
fun ListingDetailsSwitchItems.getSwitchItemValue(
    buyFilters: SearchBuyFilters?,
    buyAndRentFilters: SearchBuyAndRentFilters?,
): Boolean? {
    // The when is an expression without an else branch, so a new switch value stops compilation
    // until it gets a branch here and in applySwitchItem.
    return when (this) {
        ListingDetailsSwitchItems.EXISTING_HOMES_ONLY -> {
            buyFilters?.existingHomesOnly
        }

        ListingDetailsSwitchItems.NEW_CONSTRUCTION_ONLY -> {
            buyFilters?.newConstructionOnly
        }

        ListingDetailsSwitchItems.FORECLOSURES_ONLY -> {
            buyFilters?.onlyForeclosures
        }

        ListingDetailsSwitchItems.COMMUNITY_55_PLUS_ONLY -> {
            buyFilters?.only55PlusCommunity
        }

        ListingDetailsSwitchItems.HIDE_PENDING_CONTINGENT -> {
            buyFilters?.hidePendingContingent
        }

        // HIDE_FORECLOSURES reads the foreclosures field, the same one applyHideForeclosures
        // toggles.
        ListingDetailsSwitchItems.HIDE_FORECLOSURES -> {
            buyFilters?.foreclosures
        }

        ListingDetailsSwitchItems.HIDE_55_PLUS_COMMUNITY -> {
            buyFilters?.hide55PlusCommunity
        }

        ListingDetailsSwitchItems.PRICE_REDUCED -> {
            buyFilters?.priceReduced
        }

        ListingDetailsSwitchItems.OPEN_HOUSE -> {
            buyFilters?.openHouseOnly
        }

        ListingDetailsSwitchItems.VIRTUAL_TOURS -> {
            buyFilters?.virtualToursOnly
        }

        // TOURS_3D is the only switch stored in the buy-and-rent group; every other branch reads
        // the buy group.
        ListingDetailsSwitchItems.TOURS_3D -> {
            buyAndRentFilters?.threeDToursOnly
        }

        ListingDetailsSwitchItems.FRACTIONAL -> {
            buyFilters?.fractionalOnly
        }

        ListingDetailsSwitchItems.AUCTION -> {
            buyFilters?.auctionOnly
        }

        ListingDetailsSwitchItems.NON_DEEDED -> {
            buyFilters?.nonDeededOnly
        }

        ListingDetailsSwitchItems.BUILDER_PROMOTIONS -> {
            buyFilters?.builderPromotionsPresent
        }
    }
}

/**
 * Each call flips the switch once, and applying it twice restores the switch but not an opposing
 * flag it cleared: existing=null,new=true becomes existing=true,new=null, then
 * existing=null,new=null.
 */
fun ListingDetailsSwitchItems.applySwitchItem(filters: SearchFilters?): SearchFilters {
    return when (this) {
        ListingDetailsSwitchItems.EXISTING_HOMES_ONLY -> {
            applyExistingHomesOnly(filters)
        }

        ListingDetailsSwitchItems.NEW_CONSTRUCTION_ONLY -> {
            applyNewConstructionOnly(filters)
        }

        ListingDetailsSwitchItems.FORECLOSURES_ONLY -> {
            applyForeclosuresOnly(filters)
        }

        ListingDetailsSwitchItems.COMMUNITY_55_PLUS_ONLY -> {
            applyCommunity55PlusOnly(filters)
        }

        ListingDetailsSwitchItems.HIDE_PENDING_CONTINGENT -> {
            applyHidePendingContingent(filters)
        }

        ListingDetailsSwitchItems.HIDE_FORECLOSURES -> {
            applyHideForeclosures(filters)
        }

        ListingDetailsSwitchItems.HIDE_55_PLUS_COMMUNITY -> {
            applyHide55PlusCommunity(filters)
        }

        ListingDetailsSwitchItems.PRICE_REDUCED -> {
            applyPriceReduced(filters)
        }

        ListingDetailsSwitchItems.OPEN_HOUSE -> {
            applyOpenHouse(filters)
        }

        ListingDetailsSwitchItems.VIRTUAL_TOURS -> {
            applyVirtualTours(filters)
        }

        ListingDetailsSwitchItems.TOURS_3D -> {
            applyTours3D(filters)
        }

        ListingDetailsSwitchItems.FRACTIONAL -> {
            applyFractional(filters)
        }

        ListingDetailsSwitchItems.AUCTION -> {
            applyAuction(filters)
        }

        ListingDetailsSwitchItems.NON_DEEDED -> {
            applyNonDeeded(filters)
        }

        ListingDetailsSwitchItems.BUILDER_PROMOTIONS -> {
            applyBuilderPromotions(filters)
        }
    }
}

/**
 * Trace: existingHomesOnly=null, newConstructionOnly=true gives existingHomesOnly=true,
 * newConstructionOnly=null; from existingHomesOnly=true, newConstructionOnly=null it gives both
 * null.
 */
private fun applyExistingHomesOnly(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            existingHomesOnly = buyFilters.existingHomesOnly.toggleFlag(),
            newConstructionOnly = buyFilters.existingHomesOnly.addFlag(buyFilters.newConstructionOnly),
        )
    } else {
        // With no buy group the switch can only be turning on, so a group with just this flag set
        // is built and its other fields take the constructor's defaults.
        SearchBuyFilters(existingHomesOnly = true)
    }
    // The fallback runs only when filters itself is null, since copy on a non-null receiver always
    // returns a value.
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Mirror of applyExistingHomesOnly with the two flags swapped, so turning either on clears the
 * other.
 */
private fun applyNewConstructionOnly(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            newConstructionOnly = buyFilters.newConstructionOnly.toggleFlag(),
            existingHomesOnly = buyFilters.newConstructionOnly.addFlag(buyFilters.existingHomesOnly),
        )
    } else {
        SearchBuyFilters(newConstructionOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Pairs onlyForeclosures with the foreclosures field that HIDE_FORECLOSURES toggles; turning this
 * one on clears that one.
 */
private fun applyForeclosuresOnly(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            onlyForeclosures = buyFilters.onlyForeclosures.toggleFlag(),
            foreclosures = buyFilters.onlyForeclosures.addFlag(buyFilters.foreclosures),
        )
    } else {
        SearchBuyFilters(onlyForeclosures = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Besides the flag pair, adds or removes COMMUNITY_FIFTY_PLUS in the buy-and-just-sold community
 * features so the list matches the switch.
 */
private fun applyCommunity55PlusOnly(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            only55PlusCommunity = buyFilters.only55PlusCommunity.toggleFlag(),
            hide55PlusCommunity = buyFilters.only55PlusCommunity.addFlag(buyFilters.hide55PlusCommunity),
        )
    } else {
        SearchBuyFilters(only55PlusCommunity = true)
    }
    // Computed from the old value before the copy; true when the buy group is missing or its
    // only55PlusCommunity is null.
    val turningOn = buyFilters?.only55PlusCommunity == null
    val buyAndJustSoldFilters = filters?.buyAndJustSoldFilters
    val newBuyAndJustSoldFilters = if (buyAndJustSoldFilters != null) {
        val communityFeatures = if (turningOn) {
            // Removing and then appending the feature keeps one copy at the end if it was there
            // once: [A, FIFTY_PLUS, B] becomes [A, B, FIFTY_PLUS]; a null list becomes a one-item
            // list.
            buyAndJustSoldFilters.communityFeatures
                ?.minus(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
                ?.plus(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
                ?: listOf(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
        } else {
            // Turning off drops only the 55+ feature and leaves the others; a null list stays
            // null.
            buyAndJustSoldFilters.communityFeatures
                ?.minus(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
        }
        buyAndJustSoldFilters.copy(communityFeatures = communityFeatures)
    } else if (turningOn) {
        // When the group is missing and the switch is being turned on, a new one is created holding
        // only the 55+ feature.
        SearchBuyAndJustSoldFilters(communityFeatures = listOf(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS))
    } else {
        // No group and the switch turning off means there is nothing to remove, so the group stays
        // absent.
        null
    }
    // Both groups are written in one copy so the flag and the community list change together.
    return filters?.copy(
        buyFilters = newBuyFilters,
        buyAndJustSoldFilters = newBuyAndJustSoldFilters,
    ) ?: SearchFilters(
        buyFilters = newBuyFilters,
        buyAndJustSoldFilters = newBuyAndJustSoldFilters,
    )
}

/**
 * A standalone toggle: no opposing flag is touched and no other group changes.
 */
private fun applyHidePendingContingent(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            hidePendingContingent = buyFilters.hidePendingContingent.toggleFlag(),
        )
    } else {
        SearchBuyFilters(hidePendingContingent = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Trace: foreclosures=null, onlyForeclosures=true gives foreclosures=true, onlyForeclosures=null.
 */
private fun applyHideForeclosures(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            foreclosures = buyFilters.foreclosures.toggleFlag(),
            onlyForeclosures = buyFilters.foreclosures.addFlag(buyFilters.onlyForeclosures),
        )
    } else {
        SearchBuyFilters(foreclosures = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Turning hide on clears only55PlusCommunity and strips the 55+ feature from the community list;
 * turning it off leaves the list as it is and does not add the feature back.
 */
private fun applyHide55PlusCommunity(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            hide55PlusCommunity = buyFilters.hide55PlusCommunity.toggleFlag(),
            only55PlusCommunity = buyFilters.hide55PlusCommunity.addFlag(buyFilters.only55PlusCommunity),
        )
    } else {
        SearchBuyFilters(hide55PlusCommunity = true)
    }
    val buyAndJustSoldFilters = filters?.buyAndJustSoldFilters
    val newBuyAndJustSoldFilters = if (buyAndJustSoldFilters != null) {
        // Uses the old hide value, so the feature is removed only when hide was null (or the buy
        // group was missing), that is, when hide is being switched on.
        val communityFeatures = if (buyFilters?.hide55PlusCommunity == null) {
            buyAndJustSoldFilters.communityFeatures
                ?.minus(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
        } else {
            buyAndJustSoldFilters.communityFeatures
        }
        buyAndJustSoldFilters.copy(communityFeatures = communityFeatures)
    } else {
        // Unlike the 55+ only switch, a missing group is never created here, since hiding needs
        // nothing added.
        null
    }
    // When filters is null the fallback passes only the buy group, because with no filters there
    // is no community list to edit.
    return filters?.copy(
        buyFilters = newBuyFilters,
        buyAndJustSoldFilters = newBuyAndJustSoldFilters,
    ) ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle with no paired flag.
 */
private fun applyPriceReduced(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            priceReduced = buyFilters.priceReduced.toggleFlag(),
        )
    } else {
        SearchBuyFilters(priceReduced = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle with no paired flag; openHouseOnly is the field getSwitchItemValue reads for
 * OPEN_HOUSE.
 */
private fun applyOpenHouse(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            openHouseOnly = buyFilters.openHouseOnly.toggleFlag(),
        )
    } else {
        SearchBuyFilters(openHouseOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle of virtualToursOnly in the buy group.
 */
private fun applyVirtualTours(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            virtualToursOnly = buyFilters.virtualToursOnly.toggleFlag(),
        )
    } else {
        SearchBuyFilters(virtualToursOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Works on the buy-and-rent group and leaves the buy group untouched, matching where
 * getSwitchItemValue reads TOURS_3D.
 */
private fun applyTours3D(filters: SearchFilters?): SearchFilters {
    val buyAndRentFilters = filters?.buyAndRentFilters
    val newBuyAndRentFilters = if (buyAndRentFilters != null) {
        buyAndRentFilters.copy(
            threeDToursOnly = buyAndRentFilters.threeDToursOnly.toggleFlag(),
        )
    } else {
        SearchBuyAndRentFilters(threeDToursOnly = true)
    }
    return filters?.copy(buyAndRentFilters = newBuyAndRentFilters)
        ?: SearchFilters(buyAndRentFilters = newBuyAndRentFilters)
}

/**
 * Plain toggle of fractionalOnly in the buy group.
 */
private fun applyFractional(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            fractionalOnly = buyFilters.fractionalOnly.toggleFlag(),
        )
    } else {
        SearchBuyFilters(fractionalOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle of auctionOnly in the buy group.
 */
private fun applyAuction(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            auctionOnly = buyFilters.auctionOnly.toggleFlag(),
        )
    } else {
        SearchBuyFilters(auctionOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle of nonDeededOnly in the buy group.
 */
private fun applyNonDeeded(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            nonDeededOnly = buyFilters.nonDeededOnly.toggleFlag(),
        )
    } else {
        SearchBuyFilters(nonDeededOnly = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Plain toggle of builderPromotionsPresent in the buy group.
 */
private fun applyBuilderPromotions(filters: SearchFilters?): SearchFilters {
    val buyFilters = filters?.buyFilters
    val newBuyFilters = if (buyFilters != null) {
        buyFilters.copy(
            builderPromotionsPresent = buyFilters.builderPromotionsPresent.toggleFlag(),
        )
    } else {
        SearchBuyFilters(builderPromotionsPresent = true)
    }
    return filters?.copy(buyFilters = newBuyFilters)
        ?: SearchFilters(buyFilters = newBuyFilters)
}

/**
 * Truth table: true gives null, and null or false gives true, so an off switch is stored as null
 * and a stored false reads as off.
 */
private fun Boolean?.toggleFlag(): Boolean? {
    return if (this == true) {
        null
    } else {
        true
    }
}

// Keeps the opposing flag only while this flag was already set; clears it when this flag gets switched on.
private fun Boolean?.addFlag(other: Boolean?): Boolean? {
    // Receives the flag's value from before the toggle: null (switch turning on) gives null and
    // clears other, while true keeps other. A stored false counts as set here too, so that flag
    // turns true while other is kept.
    return if (this != null) {
        other
    } else {
        null
    }
}
