/*
 * Holds nullable attribution text fields plus a required, non-null list of source strings.
 */
package com.obdato.functional.agent.presentation.model

data class CondensedAttributionUiData(
    val brokeredBy: String?,
    val phone: String?,
    val officeUrl: String?,
    val sources: List<String>,
    val copyright: String?,
)
