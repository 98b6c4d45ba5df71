/*
 * Validation and formatting helpers for form inputs: names, email, phone and ZIP, plus
 * pluralizing, full-name splitting and bold-underline styling. Functions prefixed xIsInvalid
 * return true when the input fails. Email checking combines a regex with structural length checks,
 * and each of those checks splits the address on "@" again.
 */
package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

private const val MAXIMUM_PHONE_LENGTH = 10

// Email constants

private const val EMAIL_LOCAL_PART_MAX_LENGTH = 64

private const val EMAIL_DOMAIN_PART_MAX_LENGTH = 256

private const val EMAIL_DOMAIN_SEGMENT_MAX_LENGTH = 63

private const val EMAIL_MAX_LENGTH = 254

private const val EMAIL_PARTS_DELIMITER = "@"
private const val EMAIL_DOMAIN_SEGMENT_DELIMITER = "."

private const val EMAIL_DOMAIN_MIN_SEGMENTS = 2

private const val EMAIL_VALID_PARTS_COUNT = 2

/**
 * This accepts two or three alphanumeric words separated by whitespace, with optional trailing
 * whitespace. "Ann Lee 2" passes, while "Ann", " Ann Lee" and "Ann-Marie Lee" are reported
 * invalid.
 */
fun String.xIsInvalidFullNameAllowsNumbers(): Boolean = !"^[a-zA-Z0-9]+\\s+[a-zA-Z0-9]+(?:\\s+[a-zA-Z0-9]+)?\\s*$".toRegex().matches(this)

/**
 * This has the same shape as the alphanumeric variant but allows letters only, so "Ann Lee 2" is
 * reported invalid.
 */
fun String.xIsInvalidFullName(): Boolean = !"^[a-zA-Z]+\\s+[a-zA-Z]+(?:\\s+[a-zA-Z]+)?\\s*$".toRegex().matches(this)

/**
 * Any mix of letters and whitespace passes, including a string of only spaces. An empty string
 * fails, because the pattern needs at least one character.
 */
fun String.xIsInvalidSingleNameOrLastName(): Boolean = !"^[a-zA-Z\\s]+$".toRegex().matches(this)

fun String.xIsInvalidEmail(): Boolean =
    !"^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
        .toRegex()
        .matches(this) || !this.xIsEmailValidForLeadInput()

/**
 * Checks the email's overall length and the lengths and shape of its local and domain parts.
 */
fun String.xIsEmailValidForLeadInput(): Boolean =
    allFalse(
        /* Input is blank */
        isBlank(),
        /* Total email length is above maximum */
        xIsLongerThanMaxEmailLength(),
        /* Not exactly one local and one domain part */
        xHasInvalidEmailPartsCount(),
        /* Local part is blank or goes above maximum */
        xHasInvalidEmailLocalPartLength(),
        /* Domain part or one of its segments is blank or above maximum */
        xHasInvalidDomainPart()
    )

private fun String.xIsLongerThanMaxEmailLength(): Boolean =
    length > EMAIL_MAX_LENGTH

private fun String.xHasInvalidEmailPartsCount(): Boolean =
    xSplitEmailLocalAndDomainParts().size != EMAIL_VALID_PARTS_COUNT

private fun String.xHasInvalidEmailLocalPartLength(): Boolean {
    val (localPart: String, _) = xSplitEmailLocalAndDomainParts()

    return localPart.isBlank() || localPart.length > EMAIL_LOCAL_PART_MAX_LENGTH
}

/**
 * The size guard comes before destructuring because a string without "@" splits into one element,
 * and reading a second component would throw. For example, "a@b." yields segments ["b", ""] and is
 * invalid, and "a@localhost" has only one segment.
 */
private fun String.xHasInvalidDomainPart(): Boolean {
    val parts = xSplitEmailLocalAndDomainParts()
    if (parts.size != EMAIL_VALID_PARTS_COUNT) {
        return true
    }
    val (_, domainPart: String) = parts

    val domainSegments: List<String> = domainPart.split(EMAIL_DOMAIN_SEGMENT_DELIMITER)

    return domainPart.isBlank() ||
            domainPart.length > EMAIL_DOMAIN_PART_MAX_LENGTH ||
            domainSegments.size < EMAIL_DOMAIN_MIN_SEGMENTS ||
            domainSegments.any { domainSegment ->
                domainSegment.isBlank() || domainSegment.length > EMAIL_DOMAIN_SEGMENT_MAX_LENGTH
            }
}

/**
 * A string with two "@" characters, such as "a@b@c", splits into three parts and fails the
 * parts-count check.
 */
private fun String.xSplitEmailLocalAndDomainParts(): List<String> =
    split(EMAIL_PARTS_DELIMITER)

/**
 * Vararg arguments are all evaluated before the call, so every check runs even when an earlier one
 * already failed.
 */
private fun allFalse(vararg conditions: Boolean): Boolean =
    conditions.all { it.not() }


/**
 * A null receiver gives "". For example, "(555) 123-4567" becomes "5551234567".
 */
fun String?.xDigitsOnly(): String =
    this?.filter { char -> char.isDigit() }
        .orEmpty()

/**
 * Length is counted in characters, so "555-123-4567" (12 characters) is invalid unless it has been
 * reduced with xDigitsOnly first.
 */
fun String.xIsInvalidPhone(): Boolean =
    length != MAXIMUM_PHONE_LENGTH


/**
 * This only applies bold and underline styling; it attaches no URL or click annotation.
 */
fun String.xMakeItHyperlink(): AnnotatedString =
    buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            block = { append(text = this@xMakeItHyperlink) }
        )
    }

@JvmOverloads
fun String.pluralize(
    count: Number,
    plural: String? = null
) : String {
    // The match uses equals against the Int 1. Any other count, including 0, gives plural if
    // supplied, otherwise the receiver plus "s", so "home".pluralize(3) returns "homes".
    return when (count) {
        1 -> this
        else -> plural ?: "${this}s"
    }
}

/**
 * For example, "  Mary Ann  Lee " becomes ("Mary", "Ann Lee"). A blank input splits to [""] and
 * gives ("", "").
 */
fun String.xSplitFullName(): Pair<String, String> {
    val trimmedFullName = this.trim()
    val split = trimmedFullName.split(Regex("\\s+"))
    val firstName = split.firstOrNull() ?: ""
    val lastName = split.drop(1).joinToString(" ")
    return firstName to lastName
}

/**
 * This accepts five digits with an optional hyphen and four more, so "12345" and "12345-6789" pass
 * and "1234" fails.
 */
fun String.xisInvalidZipCode(): Boolean {
    return !"^[0-9]{5}(?:-[0-9]{4})?$".toRegex().matches(this)
}
