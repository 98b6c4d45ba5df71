/*
 * Provides the schema object type ConsumerCriteria by name through a single companion-held value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ConsumerCriteria {
  companion object {
    val type = ObjectType.Builder("ConsumerCriteria").build()
  }
}
