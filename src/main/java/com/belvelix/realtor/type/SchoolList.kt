/*
 * Exposes the SchoolList GraphQL object type as an Apollo ObjectType.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SchoolList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SchoolList").build()
  }
}
