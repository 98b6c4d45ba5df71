/*
 * Validates a checkbox group's answer as a list of distinct alternative IDs. validateValue returns
 * at the first failed check, in this order: null on an optional field passes with no value, and
 * null or an empty string on a required field fails. After that, a non-list fails naming its
 * class, an entry that is not an alternative ID fails, and repeated entries fail. Otherwise the
 * list itself becomes the accepted value.
 */
package com.zalbetia.digital.mobilesdk

class MDCheckboxesFormComponent(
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
    settings: MDFormComponentSettings? = null,
) : MDFormComponent<List<String>>(
    id, uniqueName, label, hint, placeholder, alternatives, attribute,
    required, format, helpText, settings,
) {
    override val componentType = MDFormComponentType.CHECKBOXES

    override fun validateValue(value: Any?): MDValidationResult<List<String>> {
        // With no alternatives this ID list is empty, so any non-empty selection fails the
        // membership check below.
        val alternativeIds = alternatives?.map { it.alternativeId } ?: emptyList()

        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        if (isRequired && (value == null || (value is String && value.isEmpty()))) {
            return MDValidationResult(isValid = false, errorMessage = "This field is required and cannot be empty.")
        }

        if (value !is List<*>) {
            val actualType = value?.let { it::class.simpleName }
            val message = "Expected List of String, got $actualType."
            return MDValidationResult(isValid = false, errorMessage = message)
        }

        if (value.isNotEmpty()) {
            if (!value.all { it is String && it in alternativeIds }) {
                val ids = alternativeIds.joinToString(", ")
                val message = "All selected values should match the ID of one of the provided alternatives $ids"
                return MDValidationResult(isValid = false, errorMessage = message)
            }
        }

        // Example: ["a", "a"] gives a set of size 1 against a list of size 2, so it is rejected as
        // duplicated.
        val uniqueValues = value.toSet()
        @Suppress("UNCHECKED_CAST")
        if (uniqueValues.size != (value as List<String>).size) {
            val message = "Duplicated values are not allowed."
            return MDValidationResult(isValid = false, errorMessage = message)
        }

        @Suppress("UNCHECKED_CAST")
        return MDValidationResult(value = value as List<String>, isValid = true)
    }
}
