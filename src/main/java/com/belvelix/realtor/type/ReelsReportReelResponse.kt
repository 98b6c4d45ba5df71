/*
 * Holds an Apollo ObjectType descriptor named ReelsReportReelResponse, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ReelsReportReelResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReelsReportReelResponse").build()
    }
}
