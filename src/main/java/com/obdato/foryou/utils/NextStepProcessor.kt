package com.obdato.foryou.utils

/**
 * Returns true for "homeowner_resources", or for "claim_your_home" when redirectUrl is empty.
 */
fun shouldSkipRedirection(nextStepId: String, redirectUrl: String): Boolean {
    return when {
        nextStepId == "homeowner_resources" -> true
        // An empty redirectUrl skips only claim_your_home; other ids redirect regardless.
        nextStepId == "claim_your_home" && redirectUrl.isEmpty() -> true
        else -> false
    }
}
