/*
 * Pairs the similar homes returned by a query with an optional updated lead form model, which
 * defaults to null.
 */
package com.belvelix.leadform.onetap.data

import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

data class OneTapSimilarHomesQueryResult(
    val homes: List<OneTapSimilarHomeModel>,
    val updatedLeadFormModel: OneTapLeadFormModel? = null
)
