/*
 * Exposes the GraphQL object type named Matterport through a companion-held ObjectType.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A matterport model
 */
class Matterport {
  companion object {
    val type: ObjectType = ObjectType.Builder("Matterport").build()
  }
}
