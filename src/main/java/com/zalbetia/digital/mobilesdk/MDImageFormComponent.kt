package com.zalbetia.digital.mobilesdk

/**
 * Class representing an MDImageFormComponent object, i.e. a simple way to render images into your form.
 */
class MDImageFormComponent(
    id: Int,
    val imageUrl: String?,
    description: String?,
    format: MDFormViewFormat?,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    settings: MDFormComponentSettings?
) : MDFormComponent<String>(
    id = id,
    uniqueName = uniqueName,
    description = description,
    required = required,
    format = format,
    placeholder = placeholder,
    settings = settings
) {
    /**
     * Returns the available component type (Image).
     */
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.IMAGE

    /**
     * Validate the value of this form component, it will always return a valid result.
     *
     * @param value The value to validate against, value doesn't matter.
     * @return Validation result indicating success.
     */
    override fun validate(value: Any?): MDValidationResult<String> {
        // Always pass in images.
        return MDValidationResult(isValid = true)
    }
}
