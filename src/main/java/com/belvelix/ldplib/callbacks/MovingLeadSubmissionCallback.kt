package com.belvelix.ldplib.callbacks

import com.belvelix.ldplib.callbacks.result.MovingLeadSubmissionResult

/**
 * Receives the outcome of a moving lead submission.
 */
interface MovingLeadSubmissionCallback {
    suspend fun onResult(result: MovingLeadSubmissionResult)
}
