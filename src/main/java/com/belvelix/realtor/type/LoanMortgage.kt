/*
 * Exposes an Apollo ObjectType descriptor named LoanMortgage, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LoanMortgage {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoanMortgage")
        .build()
  }
}
