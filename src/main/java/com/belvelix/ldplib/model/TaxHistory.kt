/*
 * Holds one year's tax amount and assessment, compared by value.
 */
package com.belvelix.ldplib.model

class TaxHistory(val tax: Long, val year: String, val assessment: Assessment) {
    override fun toString(): String =
        "TaxHistory(tax=$tax, year=$year, assessment=$assessment)"

    /**
     * Records are equal only when tax, year and assessment all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxHistory) return false

        if (tax != other.tax) return false
        if (year != other.year) return false
        if (assessment != other.assessment) return false

        return true
    }

    /**
     * Combines the three field hashes by multiplying by 31 at each step, so equal records hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = tax.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + assessment.hashCode()
        return result
    }
}
