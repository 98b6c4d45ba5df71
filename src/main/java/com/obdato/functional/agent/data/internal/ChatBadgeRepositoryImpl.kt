package com.obdato.functional.agent.data.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Stores the chat message timestamps used for the chat badge through the
 * [SettingsDataStoreInterface]: the latest chat time, the time before which the badges were
 * cleared, and the chats counted unread since then. The counts are read anew after each write.
 */
@Singleton
class ChatBadgeRepositoryImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface
) : ChatBadgeRepository {

    companion object {}

    private val writes = MutableStateFlow(0)

    override fun observeUnreadCount(): Flow<Int> = writes.map {
        settingsDataStore.readLongPreference("chat_unread_count", 0L).toInt()
    }

    override fun observeBadgeCount(): Flow<Int> = writes.map {
        // Zero is read while no message timestamp is stored.
        val latestMessageTimestamp = settingsDataStore.readLongPreference("chat_latest_message_timestamp", 0L)
        val lastViewedTimestamp = settingsDataStore.readLongPreference("chat_last_viewed_timestamp", 0L)
        if (latestMessageTimestamp > lastViewedTimestamp) 1 else 0
    }

    override suspend fun updateLastReadTimestamp(timestamp: Long) {
        try {
            val lastViewedTimestamp = settingsDataStore.readLongPreference("chat_last_viewed_timestamp", 0L)
            if (timestamp > lastViewedTimestamp) {
                val unreadCount = settingsDataStore.readLongPreference("chat_unread_count", 0L)
                settingsDataStore.writeLongPreference("chat_unread_count", unreadCount + 1)
            }
            // The key must match the one read in observeBadgeCount, or updates never reach
            // that flow.
            settingsDataStore.writeLongPreference(
                "chat_latest_message_timestamp",
                timestamp
            )
            writes.value++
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

    override suspend fun clearBadgesBefore(timestamp: Long) {
        try {
            settingsDataStore.writeLongPreference(
                "chat_last_viewed_timestamp",
                timestamp
            )
            val latestMessageTimestamp = settingsDataStore.readLongPreference("chat_latest_message_timestamp", 0L)
            if (latestMessageTimestamp <= timestamp) {
                settingsDataStore.writeLongPreference("chat_unread_count", 0L)
            }
            writes.value++
        } catch (ex: Exception) {
            RealtorLog.logException(
                ex,
                Action.RMN_CHAT_BADGE_REPOSITORY_EXCEPTION,
                DevAnalyticGroup.RMN
            )
            // Rethrown after logging, as in updateLastReadTimestamp.
            throw ex
        }
    }
}
