/*
 * Exposes the Apollo ObjectType descriptor named "ForYouSchoolsStats" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouSchoolsStats {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouSchoolsStats").build()
  }
}
