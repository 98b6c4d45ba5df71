/*
 * Turns raw email or phone text into an InputState. validateInput picks a validator by input
 * variant, and each validator trims the text through validateTrimmed before checking it. A passing
 * input yields InputValid holding the trimmed text, and a failing one yields InputInvalid. Strict
 * email adds validator-structure checks on top of Strings.EMAIL_PATTERN.
 */
package com.obdato.designsystems.ui.utils

import com.google.android.material.textfield.TextInputLayout
import com.belvelix.realtor_core.utils.Strings

fun InputType.validateInput(): InputState {
    return when (this) {
        is InputType.Email -> {
            if (enforceLcsFormat) {
                validateStrictEmail(input)
            } else {
                validateEmail(input)
            }
        }
        is InputType.Phone -> validatePhoneInput(input)
    }
}

private fun noneTrue(vararg conditions: Boolean): Boolean {
    return conditions.none { it }
}

private fun hasInvalidDomain(input: String): Boolean {
    val parts = splitEmail(input)

    // Requires exactly one '@'; for example, "a@b@c" splits into three parts and is rejected.
    if (parts.size != 2) return true

    val domain = parts[1]
    val sections = domain.split(".")

    if (domain.isBlank() || domain.length > 256) return true
    // A single-label domain such as "user@localhost" gives one section and is rejected.
    if (sections.size < 2) return true

    // Consecutive or trailing dots give empty labels; for example, "a@b..com" fails here.
    return sections.any { it.isBlank() || it.length > 63 }
}

private fun hasInvalidLocalPart(email: String): Boolean {
    // split always returns at least one element, so index 0 exists even without an '@'.
    val localPart = splitEmail(email)[0]
    return localPart.isBlank() || localPart.length > 64
}

private fun hasNoAtSign(input: String): Boolean {
    return splitEmail(input).size != 2
}

private fun String.isEmailPatternValid(): Boolean {
    return isNonEmptyAnd { matchesEmailPattern(this) }
}

private fun matchesEmailPattern(input: String): Boolean {
    return Strings.EMAIL_PATTERN.matcher(input).matches()
}

fun String.isEmail(): Boolean {
    val emailRegex = Strings.EMAIL_PATTERN.toRegex()
    return emailRegex.matches(this)
}

/**
 * Checks the address structure: exactly one '@', length limits of the whole
 * address, the local part and each domain label, and at least two domain labels.
 */
fun String.isValidEmailStructure(): Boolean {
    // Because the arguments are a vararg, every check runs before noneTrue sees them, with no
    // short-circuiting.
    return noneTrue(
        hasNoAtSign(this),
        hasInvalidDomain(this),
        hasInvalidLocalPart(this), length > 254, isBlank()
    )
}

private fun String.isValidPhone(): Boolean {
    return isNonEmptyAnd { hasTenDigits(this) }
}

private fun hasTenDigits(input: String): Boolean {
    return Strings.digitsOnly(input).length == 10
}

private fun String.isNonEmptyAnd(typeValidation: () -> Boolean): Boolean {
    return this.isNotEmpty() && typeValidation()
}

private fun splitEmail(input: String): List<String> {
    return input.split("@")
}

private fun validateTrimmed(input: String, handleValidation: (String) -> InputState): InputState {
    // Surrounding whitespace never causes a rejection, and the trimmed text is what InputValid
    // carries.
    val currentInput = input.trim()
    return handleValidation(currentInput)
}

private fun validateEmail(email: String): InputState {
    return validateTrimmed(email) {
        if (it.isEmailPatternValid()) {
            InputState.InputValid(it)
        } else {
            InputState.InputInvalid
        }
    }
}

private fun validateStrictEmail(email: String): InputState {
    return validateTrimmed(email) {
        if (it.isEmailPatternValid() && it.isValidEmailStructure()) {
            InputState.InputValid(it)
        } else {
            InputState.InputInvalid
        }
    }
}

private fun validatePhoneInput(phone: String): InputState {
    return validateTrimmed(phone) {
        if (it.isValidPhone()) {
            InputState.InputValid(it)
        } else {
            InputState.InputInvalid
        }
    }
}

fun TextInputLayout.getInputText(): String {
    // If editText is null, the null-safe chain converts null to the string "null".
    return editText?.text.toString()
}
