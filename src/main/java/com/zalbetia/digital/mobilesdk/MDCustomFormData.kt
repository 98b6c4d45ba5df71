/*
 * Holds a custom form's title and submit-button styling together with its components, keeps
 * component visibility current, and passes submit or decline on to FormRepository. Each
 * component's visibility is computed at construction. It is recomputed for all components whenever
 * any one of them reports a submit, and the stored render callback then redraws the list.
 * submitForm validates only visible components. On failure it re-renders and returns a message
 * listing the invalid ones; on success it saves the answers under the form ID. Both submit and
 * decline need FormRepository to find formId, or they log an external error instead.
 */
package com.zalbetia.digital.mobilesdk

data class MDCustomFormData(
    val formId: String,
    val titleTextColor: String?,
    val darkModeTitleTextColor: String?,
    val titleBackgroundColor: String?,
    val darkModeTitleBackgroundColor: String?,
    val titleText: String?,
    val submitButtonBackgroundColor: String?,
    val submitButtonText: String?,
    val submitButtonTextColor: String?,
    private val components: List<MDFormComponent<*>> = emptyList()
) {

    /**
     * Null until onRender is called, so visibility changes and validation failures before then
     * cause no redraw.
     */
    private var renderBlock: ((List<MDFormComponent<*>>) -> Unit)? = null
    private val visibilityEvaluator: VisibilityEvaluator

    init {
        visibilityEvaluator = VisibilityEvaluator()
        components.forEach {
            it.isVisible = visibilityEvaluator.evaluate(it, components)
            // Any component's submit re-evaluates every component, because each evaluation is
            // given the full list.
            it.onSubmit {
                components.forEach { component ->
                    component.isVisible = visibilityEvaluator.evaluate(component, components)
                }
                renderBlock?.invoke(components)
            }
        }
    }

    fun declineForm() {
        SdkLogger.info("Custom Form response type is Decline")

        val response = FormRepository.instance.findForm(formId) ?: run {
            val error = MDExternalError(MDExternalError.ExternalError.CUSTOM_FORM_INVALID_ID)
            SdkLogger.error(error.message)
            return
        }

        FormRepository.instance.decline(response)
    }

    /**
     * The block runs at once with the current components and is kept for later redraws.
     */
    fun onRender(block: (List<MDFormComponent<*>>) -> Unit) {
        this.renderBlock = block
        block.invoke(components)
    }

    fun submitForm(): MDFormSubmissionResult {
        SdkLogger.info("Custom Form response type is Submit")

        val submitResult = validateComponents()

        if (submitResult.isSuccess) {
            SdkLogger.info("Custom Form response is valid")

            val response = FormRepository.instance.findForm(formId) ?: run {
                val error = MDExternalError(MDExternalError.ExternalError.CUSTOM_FORM_INVALID_ID)
                SdkLogger.error(error.message)
                return MDFormSubmissionResult(isSuccess = false, message = error.message)
            }

            // apply returns the successful result unchanged; the save runs only after validation
            // passed and the form was found.
            submitResult.apply {
                FormRepository.instance.save(formId, response, components)
            }
        }

        return submitResult
    }

    private fun validateComponents(): MDFormSubmissionResult {
        for (component in components) {
            if (component.isVisible) {
                component.validate()
            }
        }

        val invalidComponents = mutableListOf<MDFormComponent<*>>()

        for (component in components) {
            if (component.isVisible && component.validation?.isValid == false) {
                invalidComponents.add(component)
            }
        }

        if (invalidComponents.isNotEmpty()) {
            renderBlock?.invoke(components)
            // Example: one failing component named email yields the two header sentences followed
            // by the line "email: Invalid email format.".
            val errorMessage = buildString {
                append("Custom Form validation failed.")
                append(" The following components are invalid:")
                invalidComponents.forEach { component ->
                    val uniqueName = component.uniqueName
                    val componentError = component.validation?.errorMessage
                    append("\n$uniqueName: $componentError")
                }
            }
            SdkLogger.error("Form submission failed with error: $errorMessage")
            return MDFormSubmissionResult(isSuccess = false, message = errorMessage)
        }

        return MDFormSubmissionResult(isSuccess = true)
    }
}
