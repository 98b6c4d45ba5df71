/*
 * Holds the schema descriptor for the HomeTerms object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home terms
 */
class HomeTerms {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeTerms")
      .build()
  }
}
