/*
 * Validates a dropdown answer as a single alternative ID and returns at the first failed check.
 * Null on an optional field passes with no value, while null on a required field or any empty
 * string fails. A non-string fails naming its class, and a string that is no alternative's ID
 * fails with the valid IDs listed.
 */
package com.zalbetia.digital.mobilesdk

class MDDropdownFormComponent(
    id: Int,
    label: String? = null,
    hint: String? = null,
    placeholder: String? = null,
    alternatives: List<MDFormAlternative>,
    attribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    helpText: String? = null,
    required: Boolean,
    settings: MDFormComponentSettings? = null
) : MDFormComponent<String>(
    id, uniqueName, label, hint, placeholder, alternatives, attribute,
    required, format, helpText, settings
) {
    override val componentType: MDFormComponentType = MDFormComponentType.DROPDOWN

    override fun validateValue(value: Any?): MDValidationResult<String> {
        // Null alternatives leave this list empty, so every non-empty string then fails the
        // membership check.
        val alternativeIds = alternatives?.map { it.alternativeId } ?: emptyList()

        if (value == null && !isRequired)
            return MDValidationResult(isValid = true)

        // An empty selection is rejected whether or not the field is required
        if ((isRequired && value == null) || (value is String && value.isEmpty()))
            return MDValidationResult(isValid = false, errorMessage = "This field is required and cannot be empty.")

        if (value !is String) {
            // For example, an Int answer yields "Expected String, got Int."
            val actualType = value?.let { it::class.simpleName }
            val message = "Expected String, got $actualType."
            return MDValidationResult(isValid = false, errorMessage = message)
        }

        if (value !in alternativeIds) {
            val ids = alternativeIds.joinToString(", ")
            val message = "Value should match the ID of one of the provided alternatives $ids"
            return MDValidationResult(isValid = false, errorMessage = message)
        }

        return MDValidationResult(value = value, isValid = true)
    }
}
