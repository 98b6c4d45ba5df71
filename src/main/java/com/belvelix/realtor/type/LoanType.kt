/*
 * Exposes an Apollo ObjectType descriptor named LoanType, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LoanType {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoanType")
        .build()
  }
}
