/*
 * Closed set of button kinds, each object holding its own name as a private string.
 */
package com.obdato.foryou.domain.model

sealed class ButtonType(private val value: String) {
    data object PAGE : ButtonType("PAGE")
    data object WEB : ButtonType("WEB")
    data object UNKNOWN : ButtonType("UNKNOWN")
}
