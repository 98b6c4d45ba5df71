/*
 * Holds only an Apollo ObjectType descriptor named RmnTourRequestResponse, built from its name
 * alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RmnTourRequestResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnTourRequestResponse").build()
  }
}
