/*
 * Holds the schema descriptor for the Href object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * hyperlink
 */
class Href {
  companion object {
    val type: ObjectType = ObjectType.Builder("Href")
      .build()
  }
}
