/*
 * Exposes the Apollo ObjectType descriptor named "ForYouSearchResult" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouSearchResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouSearchResult").build()
  }
}
