/*
 * Writes a full name into a LeadDataModel in place: splitFullName yields a pair whose first and
 * second parts become fromFirstName and fromLastName, while the unsplit string is kept as
 * fromName.
 */
package com.belvelix.leadform.util

import com.belvelix.realtor.common.ui.components.helpers.xSplitFullName as splitFullName
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import javax.inject.Inject

class LeadFormDataMapper @Inject constructor() {

    fun mapNameToLeadData(
        fullName: String,
        leadDataModel: LeadDataModel
    ) {
        val firstAndLastName = fullName.splitFullName()
        val firstName: String? = firstAndLastName.first
        val lastName: String? = firstAndLastName.second
        leadDataModel.apply {
            fromFirstName = firstName
            fromLastName = lastName
            this.fromName = fullName
        }
    }
}
