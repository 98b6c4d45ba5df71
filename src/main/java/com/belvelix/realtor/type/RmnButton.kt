/*
 * Exposes one Apollo ObjectType descriptor named RmnButton, built once in the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnButton {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnButton").build()
  }
}
