/*
 * Merges rental filters. Feature lists are combined with AiSearchMergerUtil.unionDedup, and a null
 * list on the existing side is passed as empty. Each scalar takes other's value when it is
 * non-null, else this side's.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.utils.AiSearchMergerUtil

fun SearchRentFilters?.mergeRentFilters(other: SearchRentFilters?): SearchRentFilters? {
    // This check runs before the check on this, so a null other gives null even when this has
    // filters; a null this alone returns other.
    if (other == null) return null
    if (this == null) return other

    return SearchRentFilters(
        homePropertyFeatures = AiSearchMergerUtil.unionDedup(
            this.homePropertyFeatures ?: emptyList(),
            other.homePropertyFeatures
        ),
        communityPropertyFeatures = AiSearchMergerUtil.unionDedup(
            this.communityPropertyFeatures ?: emptyList(),
            other.communityPropertyFeatures
        ),
        areCatsAllowed = other.areCatsAllowed ?: this.areCatsAllowed,
        areDogAllowed = other.areDogAllowed ?: this.areDogAllowed,
        expandedRadius = other.expandedRadius ?: this.expandedRadius,
        moveInDate = other.moveInDate ?: this.moveInDate,
        hasSpecials = other.hasSpecials ?: this.hasSpecials,
        acceptsApplications = other.acceptsApplications ?: this.acceptsApplications,
    )
}
