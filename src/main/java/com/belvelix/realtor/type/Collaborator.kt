/*
 * Exposes the GraphQL object type Collaborator as a companion-level ObjectType descriptor.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Collaborator {
  companion object {
    val type: ObjectType = ObjectType.Builder("Collaborator")
        .build()
  }
}
