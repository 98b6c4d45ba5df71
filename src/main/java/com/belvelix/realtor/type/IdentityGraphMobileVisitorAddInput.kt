/*
 * Carries the required, non-null client_visitor_id string as a GraphQL input value.
 */
package com.belvelix.realtor.type

data class IdentityGraphMobileVisitorAddInput(
  val client_visitor_id: String,
)
