/*
 * Describes MonthlyOwnershipExpense as a GraphQL ObjectType, created once when its companion
 * object initializes.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Monthly ownership expenses.
 */
class MonthlyOwnershipExpense {
  companion object {
    val type: ObjectType = ObjectType.Builder("MonthlyOwnershipExpense").build()
  }
}
