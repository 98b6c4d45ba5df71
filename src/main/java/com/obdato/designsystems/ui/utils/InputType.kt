package com.obdato.designsystems.ui.utils

/**
 * Class used to sanitize input where only valid input types are allowed.
 */
sealed class InputType(private val input: String) {
    /**
     * Each subclass passes input to the base and also exposes it, so equality and copy include it.
     */
    data class Email(val input: String, val enforceLcsFormat: Boolean) : InputType(input)
    data class Phone(val input: String) : InputType(input)
}
