package com.belvelix.realtor_core.extensions

import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullName
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidSingleNameOrLastName

private val WHITESPACE = Regex("\\s+")

/**
 * The first word, then the rest as the last name: " Mary Ann Lee " gives ["Mary", "Ann Lee"]; a
 * single word gives one element and blank input gives [""].
 */
fun String.splitName(): List<String> = trim().split(WHITESPACE, limit = 2)

/**
 * The same split as splitName.
 */
fun String.splitFullName(): List<String> = splitName()

/**
 * Upper-cased first letters of the first and the last word: "john smith" gives "JS", "Cher" gives
 * "C" and blank input gives "".
 */
fun String.toInitials(): String {
    val words = trim().split(WHITESPACE).filter { it.isNotEmpty() }
    return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
        .joinToString("") { it.first().uppercase() }
}

/**
 * A lead's name checked by the shared lead-input rules: a full name of two or three words of
 * letters, or, when isLastNameOptional is set, any non-blank name of letters and spaces.
 */
fun String.isInvalidName(isLastNameOptional: Boolean = false): Boolean =
    if (isLastNameOptional) isBlank() || xIsInvalidSingleNameOrLastName() else xIsInvalidFullName()

/**
 * Rentals always need a full name.
 */
fun String.isInvalidRentalsName(): Boolean = xIsInvalidFullName()
