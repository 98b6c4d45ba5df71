package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the PhotoTag object type, with no interfaces.
 */
class PhotoTag {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoTag")
        .build()
  }
}
