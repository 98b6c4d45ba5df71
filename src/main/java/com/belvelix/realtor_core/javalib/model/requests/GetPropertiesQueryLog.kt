/*
 * Records one properties query for logging, with unset string fields holding a placeholder marker.
 */
package com.belvelix.realtor_core.javalib.model.requests

import java.util.Calendar
import java.util.Date

data class GetPropertiesQueryLog(
    val operationName: String = EMPTY,
    val variables: String = EMPTY,
    val time: Date = Calendar.getInstance().time,
    val serverMessage: String = EMPTY,
    val isGraphQl: Boolean = false
) {
    companion object {
        const val EMPTY = "Not initialized"
    }
}
