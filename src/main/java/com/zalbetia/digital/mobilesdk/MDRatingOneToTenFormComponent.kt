package com.zalbetia.digital.mobilesdk

/**
 * Class representing an MDRatingOneToTenFormComponent object, a rating consisting of a range from 1 to 10.
 */
class MDRatingOneToTenFormComponent(
    id: Int,
    label: String? = null,
    hint: String? = null,
    description: String? = null,
    alternatives: List<MDFormAlternative>? = null,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    settings: MDFormComponentSettings? = null
) : MDFormComponent<Int>(
    id = id,
    uniqueName = uniqueName,
    label = label,
    hint = hint,
    description = description,
    alternatives = alternatives,
    autocompleteAttribute = autocompleteAttribute,
    required = required,
    format = format,
    placeholder = placeholder,
    settings = settings
) {
    /**
     * Validate that the rating is within an expected range 1 to 10.
     * @param value Value to validate against via an integer value.
     * @see RatingOneToTenRange
     * @return Result in an integer representing the input, if it's valid it will be a success otherwise fail.
     */
    override fun validate(value: Any?): MDValidationResult<Int> {
        // Check if the field is required and the value is null:
        if (value == null && isRequired.not()) {
            // A null value on an optional field is valid and carries no value.
            return MDValidationResult(isValid = true)
        } else if (value == null && isRequired) {
            // Both null cases end above, so the type check only sees non-null input.
            return MDValidationResult(
                isValid = false,
                error = "This field is required and cannot be empty."
            )
        }
        // Ensure everything is the expected value.
        if (value !is Int) {
            // Only Int passes. 7L, 7.0 or "7" fail even though their number is in range.
            return MDValidationResult(
                isValid = false,
                error = "Expected integer between ${RatingOneToTenRange.range.first} and ${RatingOneToTenRange.range.last}, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Check that the value is within the allowed range.
        if (value in RatingOneToTenRange.range) {
            // RatingOneToTenRange is inclusive at both ends, and only this branch returns the
            // value.
            return MDValidationResult(value = value, isValid = true)
        } else {
            // The messages read their bounds from RatingOneToTenRange, not from the 1 to 10 in the
            // comments, so they follow any change to it.
            return MDValidationResult(
                isValid = false,
                error = "Value must be an integer between ${RatingOneToTenRange.range.first} and ${RatingOneToTenRange.range.last}. Value entered: $value"
            )
        }
    }

    /**
     * Returns the MDFormComponentType object for this object, MDFormComponentType.RATING_1_TO_10.
     * @return MDFormComponentType.RATING_1_TO_10
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.RATING_1_TO_10
}
