/*
 * Carries a message about a property; listing_id defaults to Absent, so callers may omit it.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RmnSendMessageInput (
        val listing_id: Optional<String?> = Optional.Absent,
        val message: String,
        val property_id: String
)
