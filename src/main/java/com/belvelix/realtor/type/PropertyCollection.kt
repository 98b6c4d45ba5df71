/*
 * Companion exposes one prebuilt Apollo ObjectType naming this schema object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class PropertyCollection {
  companion object {
    val type: ObjectType = ObjectType.Builder("PropertyCollection").build()
  }
}
