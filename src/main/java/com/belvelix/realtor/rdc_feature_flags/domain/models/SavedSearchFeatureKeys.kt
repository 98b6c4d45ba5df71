package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Sealed, so a when over these keys is exhaustive; each string is passed unchanged to FeatureKey.
 */
sealed class SavedSearchFeatureKeys(
    override val key: String,
) : FeatureKey(key) {
    /**
     * Flagged feature key for moving saved searches off the local DB to the backend only
     */
    data object SAVED_SEARCH_BACKEND_ONLY : SavedSearchFeatureKeys("gas2605_ffsaved_search_db_be_migration")

    /**
     * Feature key for cleaning up the local saved search DB.
     */
    data object SAVED_SEARCH_DB_CLEANUP_ENABLED : SavedSearchFeatureKeys("saved_search_db_cleanup_enabled")
}
