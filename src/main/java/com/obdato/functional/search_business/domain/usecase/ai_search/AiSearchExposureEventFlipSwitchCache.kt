/*
 * Answers, with no arguments, whether an AI search exposure should be recorded now.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search

interface AiSearchExposureEventFlipSwitchCache {
    fun shouldRecordExposure(): Boolean
}
