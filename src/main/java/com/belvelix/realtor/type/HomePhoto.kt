package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a photo of the home
 */
class HomePhoto {
  companion object {
    /**
     * Declares no interfaces; add them to the builder if the schema does.
     */
    val type: ObjectType = ObjectType.Builder("HomePhoto")
      .build()
  }
}
