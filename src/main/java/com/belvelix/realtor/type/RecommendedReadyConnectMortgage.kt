/*
 * Exposes one Apollo ObjectType descriptor named RecommendedReadyConnectMortgage, built once in
 * the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedReadyConnectMortgage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedReadyConnectMortgage").build()
  }
}
