/*
 * Decides whether an email is acceptable by splitting it on the @ sign, then the domain on dots,
 * and applying length and count limits to the whole address, the local part, the domain and each
 * domain segment. isValid passes every check to allFalse, so one failing check rejects the
 * address. Each helper splits the string again on its own, with no shared state.
 */
package com.belvelix.leadform.unified.domain.validator

import javax.inject.Inject

/**
 * Default implementation of [LeadEmailValidator].
 */
class LeadEmailValidatorImpl @Inject constructor() : LeadEmailValidator {

    override fun isValid(email: String): Boolean {
        return allFalse(
            email.isBlank(),
            isLongerThanMaxEmailLength(email),
            hasInvalidEmailPartsCount(email),
            hasInvalidEmailLocalPartLength(email),
            hasInvalidDomainPart(email)
        )
    }

    private fun hasInvalidDomainPart(email: String): Boolean {
        val parts = splitEmailLocalAndDomainParts(email)
        if (parts.size != EMAIL_VALID_PARTS_COUNT) return true
        val domain = parts[1]
        val domainSegments = domain.split(EMAIL_DOMAIN_SEGMENT_DELIMITER)

        // A domain without a dot, like "a@localhost", gives one segment and fails the minimum of
        // two, while "a@b..com" gives an empty segment and fails the segment check.
        return domain.isBlank() ||
            domain.length > EMAIL_DOMAIN_PART_MAX_LENGTH ||
            domainSegments.size < EMAIL_DOMAIN_MIN_SEGMENTS ||
            hasInvalidDomainSegments(domainSegments)
    }

    private fun hasInvalidDomainSegments(domainSegments: List<String>) =
        domainSegments.any { segment ->
            segment.isBlank() || segment.length > EMAIL_DOMAIN_SEGMENT_MAX_LENGTH
        }

    private fun hasInvalidEmailLocalPartLength(email: String): Boolean {
        // An address that starts with @ gives an empty first part, which is blank and fails.
        val localPart = splitEmailLocalAndDomainParts(email).firstOrNull().orEmpty()

        return localPart.isBlank() ||
            localPart.length > EMAIL_LOCAL_PART_MAX_LENGTH
    }

    private fun hasInvalidEmailPartsCount(email: String) =
        splitEmailLocalAndDomainParts(email).size != EMAIL_VALID_PARTS_COUNT

    private fun isLongerThanMaxEmailLength(email: String) =
        email.length > EMAIL_MAX_LENGTH

    private fun splitEmailLocalAndDomainParts(email: String) =
        email.split(EMAIL_PARTS_DELIMITER)

    private fun allFalse(vararg conditions: Boolean) = conditions.all { condition -> !condition }

    companion object {
        private const val EMAIL_PARTS_DELIMITER = "@"
        private const val EMAIL_DOMAIN_SEGMENT_DELIMITER = "."
        private const val EMAIL_LOCAL_PART_MAX_LENGTH = 64
        private const val EMAIL_MAX_LENGTH = 254
        private const val EMAIL_DOMAIN_PART_MAX_LENGTH = 256
        private const val EMAIL_DOMAIN_SEGMENT_MAX_LENGTH = 63
        private const val EMAIL_VALID_PARTS_COUNT = 2
        private const val EMAIL_DOMAIN_MIN_SEGMENTS = 2
    }
}
