/*
 * Returns the boolean that gates every AI search tracking request in the tracker.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search

interface GetAiSearchFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
