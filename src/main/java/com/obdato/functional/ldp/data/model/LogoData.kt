/*
 * Holds one nullable href that has no default.
 */
package com.obdato.functional.ldp.data.model

data class LogoData (
    val href: String?
)
