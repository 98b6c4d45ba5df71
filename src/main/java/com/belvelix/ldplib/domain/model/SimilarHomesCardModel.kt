/*
 * Holds what a similar-homes card shows: a flag for whether it applies, a title, a subtitle and
 * its list of homes. Equality and hashing include the list, so they depend on element order and on
 * each SimilarHomeModel's own equals and hashCode.
 */
package com.belvelix.ldplib.domain.model

class SimilarHomesCardModel (
    private val applicable: Boolean,
    private val titleText: String,
    private val subTitleText: String,
    private val similarHomes: List<SimilarHomeModel>,
) {

    /**
     * Just returns the stored flag. Nothing here ties it to whether similarHomes is empty.
     */
    fun isApplicable(): Boolean {
        return applicable
    }

    /**
     * Returns the same list object given to the constructor, not a copy.
     */
    fun getSimilarHomes(): List<SimilarHomeModel> {
        return similarHomes
    }

    fun getSubTitleText(): String {
        return subTitleText
    }

    fun getTitleText(): String {
        return titleText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarHomesCardModel) return false

        if (applicable != other.applicable) return false
        if (titleText != other.titleText) return false
        if (subTitleText != other.subTitleText) return false
        if (similarHomes != other.similarHomes) return false

        return true
    }

    /**
     * Combines the four fields in the same order as equals, with the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = applicable.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + subTitleText.hashCode()
        result = 31 * result + similarHomes.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimilarHomesCardModel(applicable=$applicable, titleText=$titleText, subTitleText=$subTitleText, similarHomes=$similarHomes)"
    }


}
