/*
 * Exposes an Apollo ObjectType descriptor named LoanAnalysis, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LoanAnalysis {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoanAnalysis")
        .build()
  }
}
