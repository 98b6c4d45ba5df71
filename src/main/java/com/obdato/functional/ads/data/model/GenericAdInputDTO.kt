/*
 * Generic ad input; both nullable fields are placed in the path.
 */
package com.obdato.functional.ads.data.model

data class GenericAdInputDTO(
    val adPosition: String?,
    val section: String?,
)
