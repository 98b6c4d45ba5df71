/*
 * Validates an email answer. Null passes on an optional field, null or an empty string fails on a
 * required one, and non-strings fail. A non-empty string must match a simple address pattern.
 */
package com.zalbetia.digital.mobilesdk

class MDEmailFormComponent(
    id: Int,
    label: String? = null,
    hint: String? = null,
    placeholder: String? = null,
    attribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    helpText: String? = null,
    required: Boolean,
    settings: MDFormComponentSettings? = null
) : MDFormComponent<String>(
    id, uniqueName, label, hint, placeholder, null, attribute,
    required, format, helpText, settings
) {
    override val componentType = MDFormComponentType.EMAIL

    override fun validateValue(value: Any?): MDValidationResult<String> {
        if (value == null && !isRequired)
            return MDValidationResult(isValid = true)

        if (isRequired && (value == null || (value is String && value.isEmpty())))
            return MDValidationResult(isValid = false, errorMessage = "This field is required and cannot be empty.")

        if (value !is String) {
            val actualType = value?.let { it::class.simpleName }
            val message = "Expected String, got $actualType."
            return MDValidationResult(isValid = false, errorMessage = message)
        }

        // An empty string reaches here only on an optional field; it skips the pattern and passes.
        if (value.isNotEmpty()) {
            val regex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()
            if (!value.matches(regex))
                return MDValidationResult(isValid = false, errorMessage = "Invalid email format.")
        }

        return MDValidationResult(value = value, isValid = true)
    }
}
