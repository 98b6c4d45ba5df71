package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the PhotoAsset object type, with no interfaces.
 */
class PhotoAsset {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoAsset")
        .build()
  }
}
