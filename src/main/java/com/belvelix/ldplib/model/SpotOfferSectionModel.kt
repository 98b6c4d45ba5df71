/*
 * Carries the text, link, module name and two availability flags for an offer section. Ten values
 * are required and five copy fields may be null. Equality, hashing and toString are written by
 * hand over all fifteen values.
 */
package com.belvelix.ldplib.model

/**
 * Only copySubject, copyBody, buttonText, copyFooter and clickedName may be null; every other
 * string must be given.
 */
class SpotOfferSectionModel(
    val subtitle: String,
    val tooltipTitle: String,
    val tooltipContent: String,
    val ctaButton: String,
    val priceDisplay: String,
    val url: String,
    val linkName: String,
    val dynamicModule: String,
    val isOfferPadAvailable: Boolean,
    val isHomewardAvailable: Boolean,
    val copySubject: String?,
    val copyBody: String?,
    val buttonText: String?,
    val copyFooter: String?,
    val clickedName: String?
) {
    /**
     * Checks all fifteen fields in declaration order and returns false at the first difference.
     * Nullable fields compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotOfferSectionModel) return false

        if (subtitle != other.subtitle) return false
        if (tooltipTitle != other.tooltipTitle) return false
        if (tooltipContent != other.tooltipContent) return false
        if (ctaButton != other.ctaButton) return false
        if (priceDisplay != other.priceDisplay) return false
        if (url != other.url) return false
        if (linkName != other.linkName) return false
        if (dynamicModule != other.dynamicModule) return false
        if (isOfferPadAvailable != other.isOfferPadAvailable) return false
        if (isHomewardAvailable != other.isHomewardAvailable) return false
        if (copySubject != other.copySubject) return false
        if (copyBody != other.copyBody) return false
        if (buttonText != other.buttonText) return false
        if (copyFooter != other.copyFooter) return false
        if (clickedName != other.clickedName) return false

        return true
    }

    /**
     * Hashes the ten required values directly and counts each null copy field as 0. It covers the
     * same fields as equals, so equal sections always share a hash.
     */
    override fun hashCode(): Int {
        var result = subtitle.hashCode()
        result = 31 * result + tooltipTitle.hashCode()
        result = 31 * result + tooltipContent.hashCode()
        result = 31 * result + ctaButton.hashCode()
        result = 31 * result + priceDisplay.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + linkName.hashCode()
        result = 31 * result + dynamicModule.hashCode()
        result = 31 * result + isOfferPadAvailable.hashCode()
        result = 31 * result + isHomewardAvailable.hashCode()
        result = 31 * result + (copySubject?.hashCode() ?: 0)
        result = 31 * result + (copyBody?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (copyFooter?.hashCode() ?: 0)
        result = 31 * result + (clickedName?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including the url and the null copy fields.
     */
    override fun toString(): String {
        return "SpotOfferSectionModel(subtitle=$subtitle, tooltipTitle=$tooltipTitle, tooltipContent=$tooltipContent, ctaButton=$ctaButton, priceDisplay=$priceDisplay, url=$url, linkName=$linkName, dynamicModule=$dynamicModule, isOfferPadAvailable=$isOfferPadAvailable, isHomewardAvailable=$isHomewardAvailable, copySubject=$copySubject, copyBody=$copyBody, buttonText=$buttonText, copyFooter=$copyFooter, clickedName=$clickedName)"
    }


}
