/*
 * Carries a rental lead form's input, with every field defaulted so a blank instance needs no
 * arguments.
 */
package com.melrirex.leadforms.business.shared.domain.model

import com.melrirex.leadforms.business.shared.data.internal.model.ConsentDataValuesModel
import java.util.Date

/**
 * The private dateSelectedInUtcMillis can be set through the constructor or copy but never read
 * back by callers.
 */
data class RentalLeadSubmissionInputDomainModel(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val message: String? = null,
    private val dateSelectedInUtcMillis: Long? = null,
    val dateSelectedYearMonthDay: String? = null,
    val consentDataValuesModel: ConsentDataValuesModel? = null,
    val tourDates: List<Date>? = null,
    val formName: String? = null,
    val originId: String? = null
)
