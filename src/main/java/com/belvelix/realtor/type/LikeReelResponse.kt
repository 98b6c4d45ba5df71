/*
 * Exposes an Apollo ObjectType descriptor named LikeReelResponse, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LikeReelResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("LikeReelResponse")
        .build()
  }
}
