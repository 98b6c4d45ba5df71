package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the PhotoCategories object type, with no interfaces.
 */
class PhotoCategories {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoCategories")
        .build()
  }
}
