/*
 * Turns a listing into a short list of display highlights by scanning its description text for
 * known feature phrases and adding tags derived from structured listing fields.
 * getPropertyHighlights runs the chain: normalize the description, match SYNONYMS keys against it,
 * merge in tags from getTagsFromListing, drop overlapping tags with TAG_DEDUPE_RULES, then format.
 * Every step passes along an insertion-ordered map from phrase key to display text, so the order
 * of the SYNONYMS entries, followed by the listing tags, decides which highlights appear first and
 * which are cut.
 */
package com.dorroro.propertyhighlights.internal

import com.belvelix.ldplib.ListingDetailModel

class PropertyHighlightsHelpersImpl() {

    fun getPropertyHighlights(listingDetailModel: ListingDetailModel): List<String>? {
        // On a key collision the listing map wins, because map plus applies the right side last.
        // For "fireplace" the value becomes "Fireplace", and the entry keeps the position where
        // the description match first put it.
        return formatTags(removeDuplicates(findMatchingTags(normalize(listingDetailModel.descriptionCardViewModel.description), SYNONYMS) + getTagsFromListing(listingDetailModel), TAG_DEDUPE_RULES))
    }

    /**
     * A null map or one with fewer than two values gives null, so one highlight alone is never
     * shown. Otherwise the first six values in map order are kept and each gets its first
     * character upper-cased, so "walk-in closet" becomes "Walk-in closet".
     */
    fun formatTags(dedupedHighlightTags: Map<String, String>?): List<String>? {
        val tagsToShow = dedupedHighlightTags?.values
        return if (tagsToShow != null && tagsToShow.size >= 2) {
            tagsToShow.take(6).map { it ->
                it.replaceFirstChar { firstChar ->
                    firstChar.uppercaseChar()
                }
            }
        } else {
            null
        }
    }

    fun getTagsFromListing(listingDetailModel: ListingDetailModel): Map<String, String> {
        val propertyTags: MutableMap<String, String> = mutableMapOf()
        // A school with a null distance sorts as Double.MAX_VALUE. An empty collection, or one
        // where every distance is null, leaves closestSchool null. Distances 12.5, null and 3.0
        // give 3.0, which adds the tag.
        val closestSchool = listingDetailModel.schoolsCardModel.schoolsCollection.minByOrNull { it.distanceInMiles?: Double.MAX_VALUE  }?.distanceInMiles
        if (closestSchool != null && closestSchool <= 10) {
            propertyTags["schools"] = "Close to schools"
        }
        // Only presence is checked here, so any non-null value adds the tag.
        if (listingDetailModel.fireplace != null) {
            propertyTags["fireplace"] = "Fireplace"
        }
        if (listingDetailModel.pool != null) {
            propertyTags["pool"] = "Pool"
        }
        if (listingDetailModel.lotSquareFeet > 10890.0) {
            propertyTags["large lot"] = "Large lot"
        }
        return propertyTags
    }

    /**
     * Matching is a plain substring test with no word boundaries, so "office" also matches inside
     * "home office" and "deck" inside "covered deck". removeDuplicates then clears up these
     * overlaps. The text must already be normalized, because only the key is lower-cased here.
     */
    fun findMatchingTags(text: String, tagsList: Map<String, String>): Map<String, String> {
        val matchedTags: MutableMap<String, String> = mutableMapOf()
        for (key in tagsList.keys) {
            val lowerCaseKey = key.lowercase()
            if (text.contains(lowerCaseKey)) {
                matchedTags[key] = tagsList.getValue(key)
            }
        }
        return matchedTags
    }

    /**
     * Null or empty input gives "", which matches no key. "Chef's Kitchen!" becomes "chef s
     * kitchen ", which matches the key "chef s kitchen".
     */
    fun normalize(text: String?): String {
        if (!text.isNullOrEmpty()) {
            val lowercase = text.lowercase()
            return lowercase.replace(NON_ALPHANUMERIC_REGEX, " ")
        }
        return ""
    }

    /**
     * Rules are applied in the iteration order of dedupeTagsList. A rule fires when its key is
     * present and removes every key it lists, even if that rule's own key is removed later. For
     * example, "expansive back deck" removes both "deck" and "expansive deck".
     */
    fun removeDuplicates(propertyTags: Map<String, String>, dedupeTagsList: Map<String, List<String>>): Map<String, String> {
        val mutableTags = propertyTags.toMutableMap()
        dedupeTagsList.forEach { (key, list) ->
            if (mutableTags.containsKey(key)) {
                list.forEach { mutableTags.remove(it) }
            }
        }
        return mutableTags.toMap()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Keys must be written in normalized form, with single spaces and no punctuation, or the
         * substring match can never succeed. The values are the display text.
         */
        private val SYNONYMS = mapOf(
            "spa like bathroom" to "spa like bathroom",
            "spa like ensuite" to "spa like ensuite",
            "en suite bathroom" to "en-suite bathroom",
            "ensuite bathroom" to "en-suite bathroom",
            "large kitchen island" to "large kitchen island",
            "large island" to "large island",
            "huge island" to "huge island",
            "huge kitchen island" to "huge kitchen island",
            "oversized island" to "oversized island",
            "oversized kitchen island" to "oversized kitchen island",
            "gourmet kitchen" to "gourmet kitchen",
            "chef s kitchen" to "chef's kitchen",
            "quartz at kitchen" to "quartz kitchen",
            "quartz kitchen" to "quartz kitchen",
            "quartz countertops" to "quartz countertops",
            "granite countertops" to "granite countertops",
            "stainless appliances" to "stainless appliances",
            "high end appliances" to "high end appliances",
            "custom cabinets" to "custom cabinets",
            "custom cabinetry" to "custom cabinetry",
            "gas range" to "gas range",
            "gas stove" to "gas stove",
            "walk in pantry" to "walk-in pantry",
            "mudroom" to "mudroom",
            "high ceilings" to "high ceilings",
            "vaulted ceilings" to "vaulted ceilings",
            "hardwood floors" to "hardwood floors",
            "soaking tub" to "soaking tub",
            "garden tub" to "garden tub", // bathtub
            "walk in closet" to "walk-in closet",
            "game room" to "game room",
            "media room" to "media room",
            "open dining room" to "open dining room",
            "home office" to "home office",
            "office" to "office",
            "patio" to "patio",
            "covered patio" to "covered patio",
            "deck" to "deck",
            "expansive deck" to "expansive deck",
            "expansive back deck" to "expansive back deck",
            "large deck" to "large deck",
            "covered deck" to "covered deck",
            "fire pit" to "fire pit",
            "privacy fence" to "privacy fence",
            "open concept floor plan" to "open concept floor plan",
            "open concept living" to "open concept living",
            "open concept" to "open concept",
            "open layout" to "open layout",
            "open floor plan" to "open floor plan",
            "open floorplan" to "open floorplan",
            "open plan" to "open plan",
            "oversized lot" to "oversized lot",
            "large lot" to "large lot",
            "corner lot" to "corner lot",
            "great room" to "great room",
            "fireplace" to "fireplace",
            "breathtaking views" to "breathtaking views",
            "stunning views" to "stunning views",
            "wet bar" to "wet bar",
            "wine storage" to "wine storage",
            "bunk room" to "bunk room",
            "exercise room" to "exercise room",
            "spacious family room" to "spacious family room",
            "large family room" to "large family room",
            "mountain vistas" to "mountain vistas",
        )

        /**
         * Maps a more specific tag key to the broader keys it makes redundant. Every listed key
         * should also be a SYNONYMS key for the rule to have any effect.
         */
        private val TAG_DEDUPE_RULES = mapOf(
            "covered patio" to listOf("patio"),
            "spa like ensuite" to listOf("ensuite bathroom"),
            "covered deck" to listOf("deck"),
            "expansive deck" to listOf("deck"),
            "expansive back deck" to listOf("deck", "expansive deck"),
            "large deck" to listOf("deck"),
            "open concept floor plan" to listOf("open concept" , "open plan"),
            "open concept living" to listOf("open concept"),
            "open layout" to listOf("open concept"),
            "open floor plan" to listOf("open plan", "open floorplan"),
            "large kitchen island" to listOf("large island"),
            "huge kitchen island" to listOf("huge island"),
            "oversized kitchen island" to listOf("oversized island"),
            "spacious family room" to listOf("large family room"),
            "custom cabinetry" to listOf("custom cabinets"),
            "home office" to listOf("office"),
        )

        /**
         * Runs inside a string that is already lower-cased, so each run of characters outside a-z
         * and 0-9 becomes one space. That includes non-ASCII letters.
         */
        private val NON_ALPHANUMERIC_REGEX = Regex("[^a-z0-9]+")
    }
}
