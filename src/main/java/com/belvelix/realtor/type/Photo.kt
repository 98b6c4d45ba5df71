package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the Photo object type, with no interfaces.
 */
class Photo {
  companion object {
    val type: ObjectType = ObjectType.Builder("Photo")
        .build()
  }
}
