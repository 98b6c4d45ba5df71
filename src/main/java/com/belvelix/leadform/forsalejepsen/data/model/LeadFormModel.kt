/*
 * Describes the form and page a lead came from; variant and target default to null.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class LeadFormModel(
    val formName: String?,
    val pageName: String?,
    val variant: String? = null,
    val target: String? = null
)
