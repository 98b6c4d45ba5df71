/*
 * Maps three exact pet segments, compared after trimming, to cat and dog permission flags on the
 * filters builder. "with_petsallowed" sets both flags.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/dog-friendly:
/cat-friendly:
/with_petsallowed:
 */

private const val CAT_FRIENDLY_KEY = "cat-friendly"
private const val DOG_FRIENDLY_KEY = "dog-friendly"
private const val PETS_KEY = "with_petsallowed"

class PetsPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.trim() == CAT_FRIENDLY_KEY ||
            pathSegment.trim() == DOG_FRIENDLY_KEY ||
            pathSegment.trim() == PETS_KEY
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // The segment is trimmed here just as in matchesSegment, so a padded segment that matched
        // still reaches a branch. Flags are only ever set to true, so separate "cat-friendly" and
        // "dog-friendly" segments add up to both.
        when (pathSegment.trim()) {
            PETS_KEY -> {
                builder.filtersBuilder.catAllowed = true
                builder.filtersBuilder.dogAllowed = true
            }
            CAT_FRIENDLY_KEY -> {
                builder.filtersBuilder.catAllowed = true
            }
            DOG_FRIENDLY_KEY -> {
                builder.filtersBuilder.dogAllowed = true
            }
        }
    }
}
