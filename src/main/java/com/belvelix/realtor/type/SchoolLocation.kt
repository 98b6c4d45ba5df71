/*
 * Exposes the SchoolLocation GraphQL object type as an Apollo ObjectType.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SchoolLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SchoolLocation").build()
  }
}
