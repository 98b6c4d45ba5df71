/*
 * An immutable holder that bundles a property's status with the text, benefit entries, link and
 * eligibility flag that one card needs.
 */
package com.belvelix.ldplib.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

data class VeteransBenefitCardNMLSModel(
    val propertyStatus: PropertyStatus,
    val veteransCardMainText: String,
    val veteransBenefits: List<VeteransBenefitModel>,
    val getPreApprovedUrl: String,
    val isVeteransCardNMLSEligible: Boolean
)
