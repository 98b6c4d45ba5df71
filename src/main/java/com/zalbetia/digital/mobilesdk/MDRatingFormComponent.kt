package com.zalbetia.digital.mobilesdk

/**
 * Class representing an MDRatingFormComponent object, a rating input.
 */
class MDRatingFormComponent(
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
     * Validate rating form component.
     * @param value Value the value is an object rather than an integer to allow nullable values.
     * @return Multiple options based on the input, if the input is within the rating range it's a success, otherwise error.
     */
    override fun validate(value: Any?): MDValidationResult<Int> {
        // Check if the field is required and the value is null:
        if (value == null && isRequired.not()) {
            // An optional field left null is valid, and the result carries no value.
            return MDValidationResult(isValid = true)
        } else if (value == null && isRequired) {
            // Null cases end here, so the type check below only sees non-null input.
            return MDValidationResult(
                isValid = false,
                error = "This field is required and cannot be empty."
            )
        }
        // Ensure everything is the expected value.
        if (value !is Int) {
            // Only Int passes. A Long, Short, Double or numeric String fails even when in range,
            // e.g. 3L.
            return MDValidationResult(
                isValid = false,
                error = "Expected integer between ${RatingRange.range.first} and ${RatingRange.range.last}, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Check that the value is within the allowed range.
        if (value in RatingRange.range) {
            // RatingRange is inclusive at both ends, and this is the only branch that returns the
            // value.
            return MDValidationResult(value = value, isValid = true)
        } else {
            // The bounds in both messages are read from RatingRange, so they follow any change to
            // it.
            return MDValidationResult(
                isValid = false,
                error = "Value must be an integer between ${RatingRange.range.first} and ${RatingRange.range.last}. Value entered: $value"
            )
        }
    }

    /**
     * Returns the MDFormComponentType type object for this object.
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.RATING
}
