package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A representation of an individual school response.
 */
class School {
  companion object {
    /**
     * The class is never instantiated; only this companion descriptor names the "School" type.
     */
    val type: ObjectType = ObjectType.Builder("School").build()
  }
}
