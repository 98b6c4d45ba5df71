/*
 * A Throwable with an optional message; data-class equality compares that message.
 */
package com.obdato.rdc_core.errors

data class RDCUnknownError(
    override val message: String? = null
): Throwable()
