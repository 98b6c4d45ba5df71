/*
 * Exposes unread and badge counts as streams, with suspending timestamp-based read-marking and
 * badge clearing.
 */
package com.obdato.functional.agent.data.repository

import kotlinx.coroutines.flow.Flow

interface ChatBadgeRepository {
    fun observeUnreadCount(): Flow<Int>

    suspend fun updateLastReadTimestamp(timestamp: Long)

    fun observeBadgeCount(): Flow<Int>

    suspend fun clearBadgesBefore(timestamp: Long)
}
