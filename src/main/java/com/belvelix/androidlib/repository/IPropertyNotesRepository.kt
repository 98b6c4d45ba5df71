package com.belvelix.androidlib.repository

import androidx.lifecycle.LiveData
import com.belvelix.realtor.type.PropertyNoteListingType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote

/**
 * The user's notes on homes, kept in memory by property id, with the state of their retrieval.
 * Failed calls throw; createPropertyNote hands its failure back in the Result.
 */
interface IPropertyNotesRepository {
    fun getPropertyNotesMap(): LiveData<Map<String, List<PropertyNote>>>
    suspend fun retrievePropertyNotes()
    fun setStatusToRetrieving()
    fun setStatusToRetrieved()
    fun setStatusToFailed()
    suspend fun createPropertyNote(
        propertyId: String,
        listingId: String?,
        text: String,
        listingType: PropertyNoteListingType,
    ): Result<PropertyNote>
    suspend fun updatePropertyNote(id: String, note: String)
    suspend fun deletePropertyNote(id: String)
}
