/*
 * Holds one key fact for a top section card: an icon id, a title with the id of the view that
 * shows it, and a description. Value equality, hashing and text are written by hand over all four
 * values.
 */
package com.belvelix.ldplib.model

class TopSectionCardKeyFactModel(
    val iconId: Int,
    val titleText: String,
    val titleTextViewId: Int,
    val descriptionText: String
) {
    /**
     * Two facts are equal only when both resource ids and both strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopSectionCardKeyFactModel) return false

        if (iconId != other.iconId) return false
        if (titleText != other.titleText) return false
        if (titleTextViewId != other.titleTextViewId) return false
        if (descriptionText != other.descriptionText) return false

        return true
    }

    /**
     * Combines the four fields in declaration order with a multiplier of 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = iconId.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + titleTextViewId.hashCode()
        result = 31 * result + descriptionText.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopSectionCardKeyFactModel(iconId=$iconId, titleText=$titleText, titleTextViewId=$titleTextViewId, descriptionText=$descriptionText)"
    }


}
