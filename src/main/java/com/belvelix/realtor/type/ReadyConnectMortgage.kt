/*
 * Exposes a single ObjectType descriptor named ReadyConnectMortgage, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ReadyConnectMortgage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReadyConnectMortgage").build()
  }
}
