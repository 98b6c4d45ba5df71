package com.zalbetia.digital.mobilesdk

/**
 * Creates a radio button input for your form with text labels for each alternative.
 */
class MDRadioButtonsFormComponent(
    id: Int,
    label: String? = null,
    hint: String? = null,
    description: String? = null,
    alternatives: List<MDFormAlternative>,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    settings: MDFormComponentSettings? = null
) : MDFormComponent<String>(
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
     * Validate that the value matches the ID of one of the provided alternatives.
     */
    override fun validate(value: Any?): MDValidationResult<String> {
        // Check if the field is required and the value is null:
        val alternativeIds = alternatives?.map { it.alternativeId } ?: emptyList()
        // A null alternatives list gives an empty ID list, so no non-empty string can pass later.
        // An optional field left null passes without checking alternatives.
        if (value == null && isRequired.not()) {
            return MDValidationResult(isValid = true)
        } else if (isRequired && value == null || value as? String == "") {
            // && binds before ||, so an empty string fails here with the required message even
            // when the field is optional.
            return MDValidationResult(
                isValid = false,
                error = "This field is required and cannot be empty."
            )
        }

        // Handle the string case
        if (value != null && value !is String) {
            // Any non-String value, such as an Int ID, fails before the lookup.
            return MDValidationResult(
                isValid = false,
                error = "Expected String, got ${value.let { it::class.simpleName }}."
            )
        }

        // Add validation if the value in the form matches what we provided in the form.
        if (alternativeIds.contains(value)) {
            // Matching uses equals, so case and whitespace must agree with alternativeId exactly.
            // The cast cannot fail because value is a non-null String here.
            return MDValidationResult(value = value as String?, isValid = true)
        } else {
            // All IDs are listed, joined by ", ". With no alternatives the list part is empty.
            return MDValidationResult(
                isValid = false,
                error = "Value should match the ID of one of the provided alternatives ${
                    alternativeIds.joinToString(
                        separator = ", "
                    )
                }"
            )
        }
    }

    /**
     *Returns the MDFormComponentType object for this object, MDFormComponentType.RADIO_BUTTONS.
     * @return MDFormComponentType.RADIO_BUTTONS
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.RADIO_BUTTONS
}
