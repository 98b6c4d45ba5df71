/*
 * Exposes the Apollo ObjectType descriptor named "ForYouDominantZip" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouDominantZip {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouDominantZip").build()
  }
}
