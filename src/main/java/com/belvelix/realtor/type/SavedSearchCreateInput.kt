/*
 * Holds the optional fields for creating a saved search as an Apollo GraphQL input object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field defaults to Optional.Absent and is left out of the request; Optional.Present(null)
 * sends an explicit null instead.
 */
data class SavedSearchCreateInput(
   val alert_frequency: Optional<SavedSearchAlertFrequency?> = Optional.Absent,
   val client_meta: Optional<SavedSearchClientMeta?> = Optional.Absent,
   val enable_push_notifications: Optional<Boolean?> = Optional.Absent,
   val user_query: Optional<SavedSearchUserQuery?> = Optional.Absent,
   val query_string: Optional<String?> = Optional.Absent,
   val resource_type: Optional<String?> = Optional.Absent,
   val search_title: Optional<String?> = Optional.Absent,
   val note: Optional<String?> = Optional.Absent,
)
