/*
 * Holds optional property facts serialized by Gson under snake_case keys, and builds one from a
 * PropertyDetailsInput field by field, returning null when the input has no data so callers get
 * null rather than an object whose fields are all null.
 */
package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Structured light facts for a property (optional).
 */
data class PropertyDescription(
    @SerializedName("beds") val beds: Int? = null,
    @SerializedName("baths_consolidated") val bathsConsolidated: String? = null,
    @SerializedName("sqft") val sqft: Int? = null,
    @SerializedName("lot_sqft") val lotSqft: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("year_built") val yearBuilt: Int? = null,
    @SerializedName("garage") val garage: Int? = null
) {
    companion object {
        /**
         * Create PropertyDescription from optional input, returns null if no data provided.
         */
        fun fromDetails(details: PropertyDetailsInput): PropertyDescription? {
            // True if at least one of the seven fields is set; for example, beds = 3 alone makes
            // it true and yields a description with only beds filled.
            val hasAnyField = details.beds != null ||
                    details.bathsConsolidated != null ||
                    details.sqft != null ||
                    details.lotSqft != null ||
                    details.type != null ||
                    details.yearBuilt != null ||
                    details.garage != null

            return if (hasAnyField) {
                // Fields are copied one to one under the same names, so any unset input field
                // stays null in the result.
                PropertyDescription(
                    beds = details.beds,
                    bathsConsolidated = details.bathsConsolidated,
                    sqft = details.sqft,
                    lotSqft = details.lotSqft,
                    type = details.type,
                    yearBuilt = details.yearBuilt,
                    garage = details.garage
                )
            } else null
        }
    }
}
