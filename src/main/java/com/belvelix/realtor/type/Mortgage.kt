/*
 * Holds the Apollo object type named "Mortgage", built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Mortgage {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mortgage").build()
  }
}
