/*
 * Exposes the ObjectType descriptor for the RentalsSubmitApplicationMutation type, built once per
 * class load.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsSubmitApplicationMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsSubmitApplicationMutation").build()
  }
}
