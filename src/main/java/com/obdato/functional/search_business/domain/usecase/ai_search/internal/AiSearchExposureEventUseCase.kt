/*
 * Single-method trigger for the AI search exposure event; as a fun interface it can be implemented
 * by a lambda.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search.internal

fun interface AiSearchExposureEventUseCase {
    operator fun invoke()
}
