/*
 * Logging contract with an enable switch and debug and error calls sharing a default tag.
 */
package com.belvelix.utils.logger

interface Logger {

    fun isEnabled(): Boolean

    fun setEnabled(isEnabled: Boolean)

    fun d(tag: String = "RDCDirectSend", message: String)

    fun e(tag: String = "RDCDirectSend", message: String)
}
