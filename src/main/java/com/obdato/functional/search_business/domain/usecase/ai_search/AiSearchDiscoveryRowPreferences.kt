/*
 * Suspending read and write of a single stored "dismissed" boolean.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search

interface AiSearchDiscoveryRowPreferences {
    suspend fun getDismissed(): Boolean
    suspend fun setDismissed(dismissed: Boolean)
}
