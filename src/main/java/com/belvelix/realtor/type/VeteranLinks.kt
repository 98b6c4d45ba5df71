/*
 * Exposes one ObjectType descriptor named VeteranLinks, built once in the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class VeteranLinks {
  companion object {
    val type: ObjectType = ObjectType.Builder("VeteranLinks").build()
  }
}
