package com.zalbetia.digital.mobilesdk

/**
 * Class representing an MDNPSFormComponent object.
 */
class MDNPSFormComponent(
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
    settings = settings,

    ) {
    /**
     * Validate NPS object, requires an integer value within the NPS range.
     * @param value An integer to check to see if it is within range.
     * @return Multiple validation outputs based on failure or success.
     */
    override fun validate(value: Any?): MDValidationResult<Int> {
        // Check if the field is required and the value is null:
        if (value == null && isRequired.not()) {
            // An optional field left null is valid, and the result carries no value.
            return MDValidationResult(isValid = true)
        } else if (value == null && isRequired) {
            // Null is handled first, so the type check below only ever sees non-null input.
            return MDValidationResult(
                isValid = false,
                error = "This field is required and cannot be empty."
            )
        }
        // Ensure everything is the expected value.
        if (value !is Int) {
            // Only Int passes. A Long, a Double or a numeric String fails even when its number
            // lies in range, e.g. 5L.
            return MDValidationResult(
                isValid = false,
                error = "Expected integer between ${NpsRange.range.first} and ${NpsRange.range.last}, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Check that the value is within the allowed range.
        if (value in NpsRange.range) {
            // Both ends of NpsRange are inclusive, and only this branch returns the value.
            return MDValidationResult(value = value, isValid = true)
        } else {
            // The messages read their bounds from NpsRange, so changing the range updates them.
            return MDValidationResult(
                isValid = false,
                error = "Value must be an integer between ${NpsRange.range.first} and ${NpsRange.range.last}. Value entered: $value"
            )
        }
    }

    /**
     *Returns the MDFormComponentType object for this object, MDFormComponentType.NPS.
     * @return MDFormComponentType.NPS
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.NPS
}
