/*
 * Carries one feedback submission as a GraphQL input object: required values are plain, and
 * optional ones are wrapped so an unset field differs from an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the request entirely, while Optional.Present(null) sends
 * an explicit null instead.
 */
data class FeedbackInput(
  val browser: Optional<FeedbackBrowserInput?> = Optional.Absent,
  val address: Optional<String?> = Optional.Absent,
  val url: Optional<String?> = Optional.Absent,
  val property_id: Optional<String?> = Optional.Absent,
  val listing_id: Optional<String?> = Optional.Absent,
  val plan_id: Optional<String?> = Optional.Absent,
  val description: String,
  val email: String,
  val name: String,
  val origin: String,
  val os: Optional<FeedbackOSInput?> = Optional.Absent,
  val research_note: Optional<String?> = Optional.Absent,
  val role: FeedbackRoleInput,
  val sub_topic: FeedbackSubTopicInput,
  val topic: FeedbackTopicInput,
  val user_agent: String,
  val member_id: Optional<String?> = Optional.Absent,
  val visitor_id: Optional<String?> = Optional.Absent,
  val device: Optional<String?> = Optional.Absent,
  val remote_config: Optional<String?> = Optional.Absent
)
