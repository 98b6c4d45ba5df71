/*
 * Four required, non-null strings grouped as the YMAL input for an inquiry submission.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class YMALInputDataModel(
    val propertyId: String,
    val status: String,
    val sourceType: String,
    val ymalType: String
)
