/*
 * session_id defaults to Optional.Absent, so it is left out unless a caller supplies it.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class  SpotOfferUserData(
    val session_id: Optional<String?> = Optional.Absent
)
