/*
 * Stores whether the AI search discovery row has been dismissed as a single boolean preference in
 * the settings data store, read and written under the same key.
 */
package com.obdato.functional.search_business.domain.internal.ai_search

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchDiscoveryRowPreferences
import javax.inject.Inject

internal class AiSearchDiscoveryRowPreferencesImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface
) : AiSearchDiscoveryRowPreferences {
    /**
     * Defaults to false, so the row counts as not dismissed until setDismissed(true) has been
     * written.
     */
    override suspend fun getDismissed(): Boolean =
        settingsDataStore.readBooleanPreference(AI_SEARCH_DISCOVERY_ROW_DISMISSED_KEY, false)

    override suspend fun setDismissed(dismissed: Boolean) {
        settingsDataStore.writeBooleanPreference(AI_SEARCH_DISCOVERY_ROW_DISMISSED_KEY, dismissed)
    }

    companion object {
        private const val AI_SEARCH_DISCOVERY_ROW_DISMISSED_KEY = "ai_search_discovery_row_dismissed"
    }
}
