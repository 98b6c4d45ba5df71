/*
 * A labeled button with an id, a value and a button type.
 */
package com.obdato.foryou.domain.model

data class NextStepButton(
    val id: String,
    val label: String,
    val value: String,
    val type: ButtonType
)
