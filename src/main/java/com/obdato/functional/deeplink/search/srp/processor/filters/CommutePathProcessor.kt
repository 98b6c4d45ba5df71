/*
 * Validates and parses a comma-separated `commute-` segment into a CommuteSearchBuilder on the
 * filters. matchesSegment runs the full slot validation and applySegment splits the segment again
 * to build the result, so both methods must use the same splitting. After the prefix, slot 0 is
 * the address, slots 1 and 2 must parse as doubles, slot 3 is minutes such as `20m`, slot 4 is the
 * transportation type and slot 5 is `traffic`.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.CommuteSearchBuilder
import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.data.model.CommuteTransportationTypeData
import com.obdato.functional.search_business.domain.model.CommuteTransportationType

/**
 * Parses `commute-` segments made of comma-separated slots:
 * address, two numeric values, minutes (e.g. `20m`), transportation type and `traffic`.
 */
@Suppress("MagicNumber")
public class CommutePathProcessor : SrpPathProcessor {
    /**
     * Six slots, indices 0 to 5, are read by isCompleteCommute.
     */
    private companion object {
        const val MIN_SEGMENTS_FOR_VALID_COMMUTE = 6
    }

    /**
     * Every check must hold; extra slots past index 5 are ignored.
     */
    private fun isCompleteCommute(commuteData: List<String>): Boolean {
        if (commuteData.size < MIN_SEGMENTS_FOR_VALID_COMMUTE) return false

        val hasAddress = commuteData.getOrNull(0) != null

        val hasLatitude =
            commuteData.getOrNull(1)?.toDoubleOrNull() != null

        val hasLongitude =
            commuteData.getOrNull(2)?.toDoubleOrNull() != null

        val hasMinutesChoice =
            commuteData.getOrNull(3)?.let { it.matches(Regex("^\\d+m\$")) } == true
        // Only the DRIVE type's value passes, so a segment with any other transportation type is
        // not matched.
        val hasTransportationType =
            commuteData.getOrNull(4)?.let { CommuteTransportationTypeData.DRIVE.transportationType == it } == true

        val hasTransit =
            commuteData.getOrNull(5)?.let { "traffic" == it } == true

        return hasLatitude && hasLongitude && hasMinutesChoice && hasTransportationType && hasTransit && hasAddress
    }

    /**
     * Blank pieces are dropped, so an empty slot such as `,,` shifts later values left and usually
     * fails validation.
     */
    private fun splitCommuteParts(pathSegment: String): List<String> =
        pathSegment.removePrefix("commute-").split(",").filter { !it.isBlank() }

    /**
     * Splitting on commas keeps negative coordinates such as `-74.2` whole.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        if (!pathSegment.startsWith("commute-")) return false
        if (!isCompleteCommute(splitCommuteParts(pathSegment))) return false
        return true
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val commuteParts = splitCommuteParts(pathSegment)

        builder.filtersBuilder.apply {
            // The address turns hyphens into spaces and underscores into commas, so `Main-St_City`
            // becomes `Main St,City`; minutes drop every `m`, so `20m` gives 20.
            commuteSearch = CommuteSearchBuilder(
                commuteParts.getOrNull(0)?.replace("-", " ")?.replace("_", ","),
                commuteParts.getOrNull(1)?.toDoubleOrNull(),
                commuteParts.getOrNull(2)?.toDoubleOrNull(),
                commuteParts.getOrNull(3)?.replace("m", "")?.toIntOrNull(),
                commuteParts.getOrNull(4)?.let { CommuteTransportationType.fromValue(it) },
                commuteParts.getOrNull(5) == "traffic"
            )
        }
    }
}
