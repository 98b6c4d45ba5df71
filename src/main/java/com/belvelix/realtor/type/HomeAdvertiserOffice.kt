/*
 * Holds one shared descriptor for the GraphQL object type named HomeAdvertiserOffice.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomeAdvertiserOffice {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeAdvertiserOffice").build()
  }
}
