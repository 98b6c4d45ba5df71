/*
 * Maps three fixed pet-related path segments onto builder flags: matchesSegment claims the
 * segment, and applyToBuilder sets the flags for it.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

internal class PetsPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment.trim() == CAT_FRIENDLY || pathSegment.trim() == DOG_FRIENDLY || pathSegment.trim() == WITH_PETS

    /**
     * Both methods trim the segment, so surrounding spaces still match, but case must agree
     * exactly. with_petsallowed sets both of the flags that the two single forms set separately.
     */
    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        when (pathSegment.trim()) {
            WITH_PETS -> {
                builder.setHasOpenHouse()
                builder.setHasPetFriendly()
            }
            CAT_FRIENDLY -> builder.setHasOpenHouse()
            DOG_FRIENDLY -> builder.setHasPetFriendly()
        }
    }

    companion object {
        private const val CAT_FRIENDLY = "cat-friendly"
        private const val DOG_FRIENDLY = "dog-friendly"
        private const val WITH_PETS = "with_petsallowed"
    }
}
