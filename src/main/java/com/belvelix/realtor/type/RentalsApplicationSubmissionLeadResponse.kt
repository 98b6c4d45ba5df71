/*
 * Exposes the GraphQL object type RentalsApplicationSubmissionLeadResponse as a companion
 * constant, built when the companion initializes.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsApplicationSubmissionLeadResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsApplicationSubmissionLeadResponse").build()}
}
