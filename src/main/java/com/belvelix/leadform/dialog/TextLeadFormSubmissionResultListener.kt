/*
 * Callback reporting whether a text lead submission succeeded or failed, with a message on
 * failure.
 */
package com.belvelix.leadform.dialog

interface TextLeadFormSubmissionResultListener {
    fun onTextLeadSubmitSuccess()
    fun onTextLeadSubmitFailure(message: String)
}
