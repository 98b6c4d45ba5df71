/*
 * Nullable inputs for a claim request, sent as fields of the claim mutation.
 */
package com.obdato.functional.claimhome.domain.model

data class ClaimHomeParams(
    val propertyId: String?,
    val pageName: String?,
    val linkName: String?,
    val claimSource: String?,
    val rdcVisitorId: String?,
    val rdcSessionId: String?,
    val adobeVisitId: String?
)
