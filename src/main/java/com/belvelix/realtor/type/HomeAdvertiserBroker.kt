/*
 * Holds one shared descriptor for the GraphQL object type named HomeAdvertiserBroker.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomeAdvertiserBroker {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeAdvertiserBroker").build()
  }
}
