/*
 * Holds a rental applicant's form input. Name, email and phone default to empty strings, while the
 * message, both forms of the selected date and the consent values default to null.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.model

import com.melrirex.leadforms.business.shared.data.internal.model.ConsentDataValuesModel

data class RentalApplicationSubmissionInputDomainModel(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val message: String? = null,
    val dateSelectedInUtcMillis: Long? = null,
    val dateSelectedYearMonthDay: String? = null,
    val consentDataValuesModel: ConsentDataValuesModel? = null
)
