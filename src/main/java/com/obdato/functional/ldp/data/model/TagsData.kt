/*
 * Pairs a label with a probability; both default to null.
 */
package com.obdato.functional.ldp.data.model

data class TagsData(
    val label: String? = null,
    val probability: Double? = null
)
