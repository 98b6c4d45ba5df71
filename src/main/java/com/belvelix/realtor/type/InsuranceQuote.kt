/*
 * Holds a shared descriptor for the GraphQL object type InsuranceQuote, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class InsuranceQuote {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "InsuranceQuote"
          ).build()
  }
}
