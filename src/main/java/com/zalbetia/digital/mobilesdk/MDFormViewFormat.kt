package com.zalbetia.digital.mobilesdk

/**
 * Provides a range of options for altering and formatting your form [MDFormComponent]s.
 * MDFormViewFormat is used in conjunction with [MDFormComponent]
 * @property selectionStyle Provides style information for the selection of radio button or checkbox.
 * @property format Provides information on the handling on the viewing field such as alignment of text.
 * @property showLabels Boolean representing the visibility of the label, false for hidden, true for visible.
 * @property maxLength Integer representing the maximum number of characters you want to input (Not to be mistaken with Maxlength JavaScript attribute).
 * @property numberOfLines Integer representing the number of text lines you want as your form data input.
 * @property alternativesOrder Provides information on the alternative ordering for example ascending or descending order of selections in your drop down alternatives.
 * @property imageAlignment Provides information on the image alignment.
 */
data class MDFormViewFormat(
    val selectionStyle: MDFormSelectionStyle? = null,
    val format: MDFormFormatType? = null,
    val showLabels: Boolean? = null,
    val maxLength: Int? = null,
    val numberOfLines: Int? = null,
    val alternativesOrder: MDFormAlternativeOrder? = null,
    val imageAlignment: MDImageAlignment? = null
) {
    /**
     * Function that checks if there are any properties that are not null, returns true if at least one is not null and false if all are null.
     * @return True if any property is not null.
     */
    internal fun hasNonNullValues(): Boolean {
        // Only null counts as unset, so showLabels = false or maxLength = 0 still make this true.
        // MDFormViewFormat() returns false, while MDFormViewFormat(showLabels = false) returns
        // true. A property added to the class must also be added to this chain, or a format that
        // sets only that property reports false.
        return selectionStyle != null ||
                format != null ||
                showLabels != null ||
                maxLength != null ||
                numberOfLines != null ||
                alternativesOrder != null ||
                imageAlignment != null
    }
}
