/*
 * Reports whether a lead submission succeeded. Error details and code default to empty strings, so
 * a success can be built from the flag alone. Equality, hashing and text cover all three values.
 */
package com.belvelix.ldplib.model

class SubmitLeadResult(
    val isSuccessful: Boolean, val errorDetails: String = "", val errorCode: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitLeadResult) return false

        if (isSuccessful != other.isSuccessful) return false
        if (errorDetails != other.errorDetails) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * Combines the flag and both strings with a multiplier of 31, matching the fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = isSuccessful.hashCode()
        result = 31 * result + errorDetails.hashCode()
        result = 31 * result + errorCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmitLeadResult(isSuccessful=$isSuccessful, errorDetails=$errorDetails, errorCode=$errorCode)"
    }


}
