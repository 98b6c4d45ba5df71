/*
 * Outcome of an inquiry submission: only the id has no default; the consent flag defaults to false
 * and the rest to null.
 */
package com.belvelix.leadform.forsalejepsen.data.model

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel

data class SubmitInquiryResultModel(
    val inquiryId: String?,
    val inquiryConsentSubmitted: Boolean = false,
    val ymalResults: List<MightAlsoLikeListingModel>? = null,
    val impressionToken: String? = null
)
