/*
 * Keeps the user's notes in a map from property id to note list and mirrors each change into
 * LiveData. Every write goes through setNotes, which updates the map under a lock and then posts
 * it. Local changes happen only after the network call returns without errors.
 * retrievePropertyNotes and the update and delete methods let failures propagate, while create
 * returns them in a Result. The status is set by retrievePropertyNotes and by callers through the
 * setters.
 */
package com.belvelix.realtor.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.Optional
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.toPropertyNote
import com.belvelix.network.graphql.toPropertyNotesMap
import com.belvelix.realtor.type.PropertyNoteCreateInput
import com.belvelix.realtor.type.PropertyNoteDeleteInput
import com.belvelix.realtor.type.PropertyNoteListingType
import com.belvelix.realtor.type.PropertyNoteUpdateInput
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's notes on homes, fetched through the network layer and kept in memory by property id.
 * A response with errors counts as a failure.
 */
@Singleton
class PropertyNotesRepository @Inject constructor(
    private val networkManager: RDCNetworking,
) : IPropertyNotesRepository {

    enum class Status { RETRIEVING, RETRIEVED, FAILED }

    /**
     * The source of truth. postValue reaches observers later, so the LiveData can lag behind this
     * field.
     */
    private var notes: Map<String, List<PropertyNote>> = emptyMap()

    private val propertyNotesMap = MutableLiveData<Map<String, List<PropertyNote>>>(emptyMap())

    /**
     * Null until the first retrieval starts.
     */
    var status: Status? = null
        private set

    override fun getPropertyNotesMap(): LiveData<Map<String, List<PropertyNote>>> = propertyNotesMap

    override suspend fun retrievePropertyNotes() {
        setStatusToRetrieving()
        // If this throws, status stays RETRIEVING and the held notes are unchanged; marking FAILED
        // is left to the caller.
        val fetched = networkManager.getUserPropertyNotes().dataAssertNoErrors.toPropertyNotesMap()
        // Replaces the whole map, dropping any local entries that the server did not return.
        setNotes { fetched }
        setStatusToRetrieved()
    }

    override fun setStatusToRetrieving() {
        status = Status.RETRIEVING
    }

    override fun setStatusToRetrieved() {
        status = Status.RETRIEVED
    }

    override fun setStatusToFailed() {
        status = Status.FAILED
    }

    override suspend fun createPropertyNote(
        propertyId: String,
        listingId: String?,
        text: String,
        listingType: PropertyNoteListingType,
    ): Result<PropertyNote> = runCatching {
        // A null listing id is sent as absent rather than as an explicit null.
        val input = PropertyNoteCreateInput(
            property_id = propertyId,
            listing_id = Optional.presentIfNotNull(listingId),
            status = Optional.present(listingType),
            note = text,
        )
        val note = networkManager.createPropertyNote(input).dataAssertNoErrors.toPropertyNote()
            ?: throw IllegalStateException("No note was created")
        // The new note goes first. Example: a property holding [a, b] becomes [new, a, b], and a
        // property with no entry becomes [new].
        setNotes { it + (propertyId to listOf(note) + it[propertyId].orEmpty()) }
        note
    }

    override suspend fun updatePropertyNote(id: String, note: String) {
        networkManager.updatePropertyNote(PropertyNoteUpdateInput(id = id, note = note)).dataAssertNoErrors
        // Searches the notes of every property. An unknown id leaves the contents unchanged, but
        // the map is still posted again.
        setNotes { map -> map.mapValues { (_, notes) -> notes.map { if (it.id == id) it.copy(text = note) else it } } }
    }

    override suspend fun deletePropertyNote(id: String) {
        networkManager.deletePropertyNote(PropertyNoteDeleteInput(id = id)).dataAssertNoErrors
        // A property whose last note is removed keeps its key with an empty list.
        setNotes { map -> map.mapValues { (_, notes) -> notes.filter { it.id != id } } }
    }

    /**
     * Synchronized on this instance, so concurrent coroutines cannot overwrite each other's
     * read-modify-write.
     */
    @Synchronized
    private fun setNotes(change: (Map<String, List<PropertyNote>>) -> Map<String, List<PropertyNote>>) {
        notes = change(notes)
        propertyNotesMap.postValue(notes)
    }
}
