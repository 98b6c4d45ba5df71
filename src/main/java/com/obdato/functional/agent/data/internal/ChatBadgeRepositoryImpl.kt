package com.obdato.functional.agent.data.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Stores and exposes the chat message timestamps used for the chat badge through the
 * [SettingsDataStoreInterface].
 */
class ChatBadgeRepositoryImpl(
    private val settingsDataStore: SettingsDataStoreInterface
) : ChatBadgeRepository {

    companion object {}

    override fun getLatestMessageTimestamp(): Flow<Long> {
        return flow {
            // Zero is emitted while no message timestamp is stored.
            val latestMessageTimestamp = settingsDataStore.readLongPreference(
                "chat_latest_message_timestamp",
                0L
            )

            return@flow emitAll(
                latestMessageTimestamp
            )
        }
    }

    override suspend fun updateLatestMessageTimestamp(timestamp: Long) {
        try {
            // The key must match the one read in getLatestMessageTimestamp, or updates never reach
            // that flow.
            settingsDataStore.writeLongPreference(
                "chat_latest_message_timestamp",
                timestamp
            )
        } catch (ex: Exception) {
            RealtorLog.logException(
                ex,
                Action.RMN_CHAT_BADGE_REPOSITORY_EXCEPTION,
                DevAnalyticGroup.RMN
            )
            // Rethrown after logging so callers still see the failed write; the log alone does not
            // recover it.
            throw ex
        }
    }

    override fun getLastViewedTimestamp(): Flow<Long> {
        return flow {
            // Defaults to now when nothing has been viewed yet
            val currentTimestamp = System.currentTimeMillis()

            // The fallback is taken anew on every collection, because it is read inside the flow
            // builder, so an unset value follows collection time.
            val lastViewedTimestamp = settingsDataStore.readLongPreference(
                "chat_last_viewed_timestamp",
                currentTimestamp
            )

            emitAll(
                lastViewedTimestamp
            )
        }
    }

    override suspend fun updateLastViewedTimestamp(timestamp: Long) {
        try {
            settingsDataStore.writeLongPreference(
                "chat_last_viewed_timestamp",
                timestamp
            )
        } catch (ex: Exception) {
            RealtorLog.logException(
                ex,
                Action.RMN_CHAT_BADGE_REPOSITORY_EXCEPTION,
                DevAnalyticGroup.RMN
            )
            // Rethrown after logging, as in updateLatestMessageTimestamp.
            throw ex
        }
    }
}
