/*
 * Converts a listing-notes query response into a ListingNotesResult and tolerates a missing
 * consumer or notes connection. Each edge node becomes a ListingNote with UTC-parsed timestamps
 * and a creator whose avatar URL is turned into a string. The connection's page info becomes a
 * ListingNotesPageInfo that carries the cursors for paging.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.queries.ListingNotesQuery
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.agent.domain.mapper.MapListingNotesQueryToResult
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNoteCreator
import com.obdato.functional.agent.domain.model.ListingNotesPageInfo
import com.obdato.functional.agent.domain.model.ListingNotesResult
import javax.inject.Inject

internal class MapListingNotesQueryToResultImpl @Inject constructor() : MapListingNotesQueryToResult {

    override fun mapListingNotes(
        data: ListingNotesQuery.Data
    ): ListingNotesResult {
        // Missing data is only logged as a warning, and the method still returns a result built
        // from defaults.
        if (data.consumer == null) {
            RealtorLog.w("MapListingNotesQuery", "invoke: consumer is null in response")
        }
        val rmnListingNotes = data.consumer?.rmn_listing_notes
        if (rmnListingNotes == null) {
            RealtorLog.w("MapListingNotesQuery", "invoke: rmn_listing_notes is null")
        }

        // Map edges to notes
        val notes = rmnListingNotes?.edges?.map { edge ->
            val node = edge.node
            // Unlike the create-note mapper, this passes the creator name through without an
            // empty-string fallback and fills in the avatar URL when one is present.
            ListingNote(
                id = node.id,
                text = node.note,
                createdAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(node.created_at.toString()),
                updatedAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(node.updated_at.toString()),
                creator = ListingNoteCreator(
                    id = node.creator.id,
                    name = node.creator.name,
                    type = node.creator.type.rawValue,
                    avatarInitials = node.creator.avatar?.initials,
                    avatarUrl = node.creator.avatar?.url?.toString(),
                )
            )
        } ?: emptyList()

        // Map page info
        val pageInfo = rmnListingNotes?.page_info?.let { pi ->
            ListingNotesPageInfo(
                hasNextPage = pi.has_next_page,
                hasPreviousPage = pi.has_previous_page,
                startCursor = pi.start_cursor,
                endCursor = pi.end_cursor
            )
        }

        // With no notes connection, the result has an empty note list, a total count of 0 and null
        // page info. consumerId is null only when the consumer is missing.
        return ListingNotesResult(
            consumerId = data.consumer?.id,
            notes = notes,
            totalCount = rmnListingNotes?.total_count ?: 0,
            pageInfo = pageInfo
        )
    }
}
