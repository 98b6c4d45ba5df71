/*
 * Groups the required user, client and moving lead data into one submission input.
 */
package com.belvelix.realtor.type

data class MovingLeadSubmissionInput(
  val user: LeadUser,
  val client: ClientInfo,
  val lead_data: MovingLeadData,
)
