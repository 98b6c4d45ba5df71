package com.belvelix.leadform.util

import com.belvelix.realtor_core.utils.Strings

/**
 * Checks the phone number a lead form takes: ten digits of a US number (an 11-digit number with the
 * leading country code 1 also passes), whatever formatting surrounds them. Area code and exchange
 * may not start with 0 or 1.
 */
object LeadPhoneNumberValidator {
    private const val US_NUMBER_LENGTH = 10
    private const val US_COUNTRY_CODE = "1"

    @JvmStatic
    fun invalidPhoneNumber(number: String?): Boolean {
        var digits = Strings.digitsOnly(number) ?: return true
        if (digits.length == US_NUMBER_LENGTH + 1 && digits.startsWith(US_COUNTRY_CODE)) {
            digits = digits.substring(1)
        }
        return digits.length != US_NUMBER_LENGTH || digits[0] < '2' || digits[3] < '2'
    }
}
