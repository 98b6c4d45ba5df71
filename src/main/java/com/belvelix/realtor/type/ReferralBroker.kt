/*
 * Holds an Apollo ObjectType descriptor named ReferralBroker, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ReferralBroker {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReferralBroker").build()
    }
}
