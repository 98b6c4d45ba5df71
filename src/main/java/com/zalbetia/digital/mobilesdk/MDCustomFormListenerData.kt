/*
 * Carries a timestamp with an optional form ID and trigger type.
 */
package com.zalbetia.digital.mobilesdk

data class MDCustomFormListenerData(
    val timestamp: Long,
    val formId: String?,
    val formTriggerType: FormTriggerType?
)
