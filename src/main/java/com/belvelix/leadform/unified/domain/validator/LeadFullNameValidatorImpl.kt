/*
 * Accepts a full name only when, after trimming, it has at least two whitespace-separated words,
 * each longer than one character, made only of ASCII letters, whitespace, apostrophes and hyphens.
 */
package com.belvelix.leadform.unified.domain.validator

import javax.inject.Inject

/**
 * Default implementation of [LeadFullNameValidator].
 */
class LeadFullNameValidatorImpl @Inject constructor() : LeadFullNameValidator {

    override fun isValid(fullName: String): Boolean {

        return allFalse(
            fullName.isBlank(),
            hasLessThanMinimumWords(fullName),
            hasInvalidCharacters(fullName),
            hasInvalidWordLengths(fullName)
        )
    }

    // Validation Helpers

    private fun hasInvalidWordLengths(fullName: String): Boolean {
        // Single-letter words are rejected, so "J Smith" fails because "J" has length 1, which is
        // not above MINIMUM_WORD_LENGTH.
        return fullName
            .trim()
            .split(WHITESPACE_REGEX)
            .any { word -> word.length <= MINIMUM_WORD_LENGTH }
    }

    private fun hasLessThanMinimumWords(fullName: String): Boolean {
        // A blank name trims to an empty string that splits into one element, so it also fails
        // here.
        return fullName
            .trim()
            .split(WHITESPACE_REGEX)
            .size < MINIMUM_WORD_COUNT
    }

    private fun hasInvalidCharacters(fullName: String): Boolean {
        // Accented letters and digits fail the pattern, while "O'Neil Smith-Jones" passes.
        return !VALID_NAME_PATTERN.matches(fullName.trim())
    }

    private fun allFalse(vararg conditions: Boolean) = conditions.all { condition -> !condition }

    companion object {
        private val WHITESPACE_REGEX = "\\s+".toRegex()
        private val VALID_NAME_PATTERN = "^[a-zA-Z\\s'-]+$".toRegex()
        private const val MINIMUM_WORD_COUNT = 2
        private const val MINIMUM_WORD_LENGTH = 1
    }
}
