/*
 * Reformats the whole field with formatPhoneNumber after each edit; the enabled flag stops the
 * replace from reformatting again.
 */
package com.obdato.designsystems.ui.utils

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable

internal class PhoneNumberTextChangedWatcher : PhoneNumberFormattingTextWatcher() {

    private var enabled = true
    /**
     * Format the input as a phone number
     */
    private fun formatInput(phoneInput: String): String {
        // Cleared before replace, so the afterTextChanged call that replace triggers does nothing;
        // afterTextChanged then sets it back.
        enabled = false
        return formatPhoneNumber(phoneInput, supportExtensions = false)
    }

    override fun afterTextChanged(phoneInput: Editable?) {
        if (enabled) {
            phoneInput?.replace(0, phoneInput.length, formatInput(phoneInput.toString()))
            enabled = true
        }
    }
}
