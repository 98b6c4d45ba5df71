/*
 * Holds an inquiry message's optional body, subject and modified flag, each omitted unless
 * explicitly provided.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryMessageInput(
  val body: Optional<String?> = Optional.Absent,
  val subject: Optional<String?> = Optional.Absent,
  val modified: Optional<Boolean?> = Optional.Absent,
)
