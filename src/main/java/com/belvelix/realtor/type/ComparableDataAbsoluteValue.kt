/*
 * Provides only a shared ObjectType descriptor named ComparableDataAbsoluteValue, with no
 * interfaces declared.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ComparableDataAbsoluteValue {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ComparableDataAbsoluteValue")
            .build()
    }
}
