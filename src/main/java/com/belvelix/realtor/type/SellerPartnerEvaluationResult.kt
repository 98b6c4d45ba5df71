/*
 * Holds only the schema object type named SellerPartnerEvaluationResult. The class has no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SellerPartnerEvaluationResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SellerPartnerEvaluationResult").build()
  }
}
