/*
 * Converts RMN notes query data into a flow of per-property note maps, built on top of a
 * caller-supplied map. The mapper turns the query data into a flow of RMN notes. On each emission,
 * every note becomes a PropertyNote and is merged into a fresh mutable copy of the given map, so
 * the caller's map itself is never modified. The creator of each converted note gets names split
 * from fullname, a fixed "rmn" tag, an optional status text from describeStatus, and the note's
 * url.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.common.ui.components.helpers.xSplitFullName
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor_core.javalib.model.domain.property.NoteCreator
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.obdato.functional.agent.domain.mapper.RmnPropertyNotesMapper
import com.obdato.functional.agent.domain.usecase.RmnPropertyNoteConsolidatorUseCase
import com.obdato.functional.agent.domain.util.ResourceProvider
import com.obdato.functional.rdc_agent.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class RmnPropertyNoteConsolidatorUseCaseImpl @Inject constructor(
    private val rmnPropertyNotesMapper: RmnPropertyNotesMapper,
    private val resourceProvider: ResourceProvider
) : RmnPropertyNoteConsolidatorUseCase {

    override fun consolidateRmnPropertyNotes(
        rmnPropertyNotesData: GetRmnPropertyNotesQuery.Data,
        propertyNotesMap: Map<String, List<PropertyNote>>
    ): Flow<Map<String, List<PropertyNote>>> {
        return rmnPropertyNotesMapper.mapPropertyNotes(rmnPropertyNotesData)
            .map { rmnPropertyNotes ->
                val updatedMap = propertyNotesMap.toMutableMap()

                // Each RMN note is merged into its property's notes, kept sorted by creation date
                rmnPropertyNotes.forEach { rmnNote ->
                    val propertyId = rmnNote.propertyId
                    // A property that is not yet in the map starts with an empty list, so its RMN
                    // note adds a new key.
                    val existingNotes = updatedMap.getOrElse(propertyId) { emptyList() }

                    val (firstName, lastName) = rmnNote.fullname.xSplitFullName()
                    val convertedNote = PropertyNote(
                        rmnNote.id,
                        rmnNote.text,
                        rmnNote.createdAt,
                        rmnNote.updatedAt,
                        rmnNote.propertyId,
                        NoteCreator(
                            firstName,
                            lastName,
                            "rmn",
                            rmnNote.connectionStatus?.let {
                                // Status text is only looked up when connectionStatus is non-null;
                                // otherwise the creator's status field is null.
                                describeStatus(it, rmnNote.fullname)
                            },
                            rmnNote.url
                        ),
                        null,
                        null,
                        null
                    )

                    // The list is re-sorted after each appended note, and sortedBy is stable, so
                    // notes with equal createdDate keep their existing order with the new note
                    // last. Ids are not compared, so an RMN note whose id is already present is
                    // added as another entry.
                    updatedMap[propertyId] = (existingNotes + convertedNote)
                        .sortedBy { it.createdDate }
                }

                updatedMap
            }
    }

    /**
     * Only DISCONNECTED produces text, which is the formatted string filled with the agent name,
     * or with an empty string when the name is null; every other status returns null.
     */
    private fun describeStatus(
        connectionStatus: RmnConnectionStatus,
        agentName: String?
    ): String? =
        when (connectionStatus) {
            RmnConnectionStatus.DISCONNECTED -> {
                resourceProvider.getFormattedString(
                    R.string.rmn_agent_disconnected,
                    agentName.orEmpty()
                )
            }

            else -> null
        }

}
