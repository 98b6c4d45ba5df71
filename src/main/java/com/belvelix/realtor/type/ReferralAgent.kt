/*
 * Holds an Apollo ObjectType descriptor named ReferralAgent, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ReferralAgent {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReferralAgent").build()
    }
}
