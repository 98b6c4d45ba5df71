package com.zalbetia.digital.mobilesdk

/**
 * Class representing an MDRatingOneToSevenFormComponent object, a rating consisting of a range from 1 to 7.
 */
class MDRatingOneToSevenFormComponent(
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
     * Validate that the element is within range and is an integer.
     * @param value An integer value to check to see if it's a number between 1 and 7.
     * @return Different outputs based on the result of the value vs range check.
     */
    override fun validate(value: Any?): MDValidationResult<Int> {
        // Check if the field is required and the value is null:
        if (value == null && isRequired.not()) {
            // An optional field left null is valid, and the result holds no value.
            return MDValidationResult(isValid = true)
        } else if (value == null && isRequired) {
            // Null is settled here, so later checks only see non-null input.
            return MDValidationResult(
                isValid = false,
                error = "This field is required and cannot be empty."
            )
        }
        // Ensure everything is the expected value.
        if (value !is Int) {
            // Only Int passes. 4L, 4.0 or "4" fail here even though their number lies in range.
            return MDValidationResult(
                isValid = false,
                error = "Expected integer between ${RatingOneToSevenRange.range.first} and ${RatingOneToSevenRange.range.last}, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Check that the value is within the allowed range.
        if (value in RatingOneToSevenRange.range) {
            // The range check includes both ends of RatingOneToSevenRange, and only this branch
            // returns the value.
            return MDValidationResult(value = value, isValid = true)
        } else {
            // The bounds in the messages come from RatingOneToSevenRange rather than the 1 and 7
            // in the class comment, so they follow the range.
            return MDValidationResult(
                isValid = false,
                error = "Value must be an integer between ${RatingOneToSevenRange.range.first} and ${RatingOneToSevenRange.range.last}. Value entered: $value"
            )
        }
    }

    /**
     * Returns the MDFormComponentType object for this object, MDFormComponentType.RATING_1_TO_7.
     * @return MDFormComponentType.RATING_1_TO_7
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.RATING_1_TO_7
}
