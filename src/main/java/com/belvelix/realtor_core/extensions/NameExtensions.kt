package com.belvelix.realtor_core.extensions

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

private val NAME_WORD = Regex("[\\p{L}][\\p{L}'.\\-]*")

/**
 * A lead's name is invalid when it is blank, when a word holds anything but letters, apostrophes,
 * periods and hyphens, or when the last name is missing and isLastNameOptional is not set.
 */
fun String.isInvalidName(isLastNameOptional: Boolean = false): Boolean {
    val words = trim().split(WHITESPACE).filter { it.isNotEmpty() }
    if (words.isEmpty() || words.any { !NAME_WORD.matches(it) }) return true
    return !isLastNameOptional && words.size < 2
}

/**
 * Rentals always need a first and a last name, each made of name characters.
 */
fun String.isInvalidRentalsName(): Boolean = isInvalidName(isLastNameOptional = false)
