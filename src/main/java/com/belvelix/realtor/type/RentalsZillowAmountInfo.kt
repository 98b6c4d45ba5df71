/*
 * Holds a schema type descriptor whose name is exactly RentalsZillowAmountInfo.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowAmountInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowAmountInfo").build()
  }
}
