/*
 * Formats typed phone digits progressively. formatPhoneNumber keeps the digits and picks a layout
 * by their count, so partial input already shows parentheses and separators. The small getters cut
 * the area code, exchange and last digits from that digit string, and digits past ten become an
 * extension only when supportExtensions is set. addPhoneFormatter applies this to an EditText
 * through a text watcher.
 */
package com.obdato.designsystems.ui.utils

import android.widget.EditText
import com.belvelix.realtor_core.utils.Strings

private fun formatOneToThreeDigits(phone: String) = buildString {
    append("(", phone)
}

private fun formatFourToSixDigits(phone: String) = buildString {
    append(
        "(",
        getAreaCode(phone),
        ") ",
        getExchange(phone, isFull = false)
    )
}

private fun formatSevenToTenDigits(phone: String) = buildString {
    append(
        "(",
        getAreaCode(phone),
        ") ",
        getExchange(phone, isFull = true),
        "-",
        getLastFourDigits(phone, isFull = false)
    )
}

private fun formatFullNumber(phone: String, extension: String) = buildString {
    append(
        "(",
        getAreaCode(phone),
        ") ",
        getExchange(phone, isFull = true),
        "-",
        getLastFourDigits(phone, isFull = true),
        formatExtension(extension)
    )
}

/**
 * Format the input as a phone number.
 * If [supportExtensions] is set and input digits exceed 10, then the remaining digits are formatted as Extension
 */
fun formatPhoneNumber(phoneInput: String, supportExtensions: Boolean = false): String {
    // The extension is read from the raw input, so it holds the digits after the tenth; without
    // supportExtensions it stays empty and extra digits are dropped.
    val extension = if (supportExtensions) extractExtension(phoneInput) else ""
    val phone = Strings.digitsOnly(phoneInput)

    // For example, 555 gives (555, 55512 gives (555) 12, 5551234 gives (555) 123-4, and the twelve
    // digits 555123456789 with extensions give (555) 123-4567 Ext.89.
    return when (phone.length) {
        0 -> {
            ""
        }
        in 1..3 -> {
            formatOneToThreeDigits(phone)
        }
        in 4..6 -> {
            formatFourToSixDigits(phone)
        }
        in 7..10 -> {
            formatSevenToTenDigits(phone)
        }
        else -> {
            formatFullNumber(phone.substring(0, 10), extension)
        }
    }
}

/**
 * Get all the digits from the input after the first 10 digits
 */
private fun extractExtension(phoneInput: String): String {
    val phone = Strings.digitsOnly(phoneInput)
    return if (phone.length > 10) phone.substring(10) else ""
}

private fun formatExtension(extension: String) = if (extension.isNotBlank()) " Ext.$extension" else ""

private fun getAreaCode(phone: String) = phone.substring(0, 3)

private fun getLastFourDigits(phone: String, isFull: Boolean): String =
    if (isFull) {
        phone.substring(
            6,
            phone.length
        )
    } else {
        phone.substring(6)
    }

private fun getExchange(phone: String, isFull: Boolean): String =
    if (isFull) phone.substring(3, 6)
    else phone.substring(3)

/**
 * Add a watcher that formats the phone number in the edit text.
 */
fun EditText.addPhoneFormatter() {
    addTextChangedListener(PhoneNumberTextChangedWatcher())
}
