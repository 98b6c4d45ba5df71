/*
 * Turns a JSON array string into id/path pairs with Gson, and logs any failure through RealtorLog
 * under the pids-parse action before returning an empty list.
 */
package com.obdato.feature.properties_collection.domain.mapper

import com.google.gson.JsonParser
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

/**
 * Parses a PIDs JSON array to extract properties.
 *
 * Expected format:
 * [{"id": "...", "path": "..."}]
 *
 * Entries without an "id" are skipped; any parse error yields an empty list.
 */
class PidsJsonParser @Inject constructor() {
    data class ParsedProperty(
        val propertyId: String,
        val path: String?,
    )

    fun parseProperties(pidsJson: String): List<ParsedProperty> {
        /**
         * Blank input returns early, so an empty or whitespace-only string is neither parsed nor
         * logged as an error.
         */
        if (pidsJson.isBlank()) return emptyList()

        return try {
            // asJsonArray throws when the top level is not an array, such as a single object, and
            // control goes to the catch.
            val jsonArray = JsonParser.parseString(pidsJson).asJsonArray
            jsonArray.mapNotNull { element ->
                val obj = element.asJsonObject
                val id = obj.get("id")?.asString ?: return@mapNotNull null
                // Path stays null when the key is absent.
                val path = obj.get("path")?.asString
                ParsedProperty(propertyId = id, path = path)
            }
        } catch (e: Exception) {
            RealtorLog.logException(
                e = e,
                flow = Action.PROPERTIES_COLLECTION_PARSE_PIDS_JSON_ERROR,
                group = DevAnalyticGroup.NOTIFICATION,
            )
            emptyList()
        }
    }
}
