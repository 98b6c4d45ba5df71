/*
 * Decides whether to show the rentals tooltip for a similar home. All four must hold: the flag is
 * on, the source id starts with "ZILL" ignoring case, the status is for_rent and the state code is
 * MA.
 */
package com.belvelix.leadform.onetap.data.internal

import com.belvelix.ldplib.domain.model.SimilarHomeModel
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

private const val MASSACHUSETTS_STATE_CODE = "MA"

fun SimilarHomeModel.xIsRentalsToolTipEnabled(isFlagEnabled: Boolean): Boolean =
    isFlagEnabled && getSource()?.id?.startsWith(
        "ZILL",
        true
    ) == true && getPropertyStatus() == PropertyStatus.for_rent && getStateCode() == MASSACHUSETTS_STATE_CODE
