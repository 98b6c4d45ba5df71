/*
 * Exposes only the GraphQL schema name of the consent submission response type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class InquiryConsentSubmissionResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("InquiryConsentSubmissionResponse").build()
  }
}
