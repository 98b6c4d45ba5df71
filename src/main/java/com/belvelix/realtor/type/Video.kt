/*
 * Exposes one ObjectType descriptor named Video, built once in the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Video {
  companion object {
    val type: ObjectType = ObjectType.Builder("Video").build()
  }
}
