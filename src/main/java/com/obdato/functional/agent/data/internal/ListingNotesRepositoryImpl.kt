/*
 * Wraps GraphQL calls for listing notes (fetch, create, update, delete) in cold flows that each
 * emit Result values instead of throwing. Every method follows the same path: it logs the request
 * and calls the networking client. Response errors or missing data become ListingNotesException
 * subtypes, and the data is then passed through an injected mapper or checked against a success
 * flag. Failures are logged and emitted as Result.failure, so collectors get a value rather than
 * an exception, while cancellation still propagates. All upstream work runs on the injected IO
 * dispatcher via flowOn, and a request is only made when a flow is collected, once per collection.
 */
package com.obdato.functional.agent.data.internal

import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.RmnNoteDeleteInput
import com.belvelix.realtor.type.RmnNoteInput
import com.belvelix.realtor.type.RmnNoteUpdateInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.data.exception.ListingNotesException
import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.mapper.MapCreateListingNoteMutationToResult
import com.obdato.functional.agent.domain.mapper.MapListingNotesQueryToResult
import com.obdato.functional.agent.domain.mapper.MapUpdateListingNoteMutationToResult
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNotesResult
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput

import java.util.concurrent.CancellationException

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Each operation that returns a mapped model gets its own injected mapper; delete needs none
 * because it only reads the success flag.
 */
internal class ListingNotesRepositoryImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val mapListingNotesQueryToResult: MapListingNotesQueryToResult,
    private val mapUpdateListingNoteMutationToResult: MapUpdateListingNoteMutationToResult,
    private val mapCreateListingNoteMutationToResult: MapCreateListingNoteMutationToResult,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ListingNotesRepository {

    /**
     * Each collection sends a new request and emits a single Result: the mapped notes on success,
     * or the caught exception.
     */
    override fun fetchListingNotes(propertyId: String, limit: Int): Flow<Result<ListingNotesResult>> = flow {
        RealtorLog.d(TAG, "fetchListingNotes: requesting notes")
        // Cancellation is rethrown; any other failure is emitted as a failed Result.
        try {
            // Offset is fixed to null, so from this method only propertyId and limit shape the
            // request.
            val response = networkManager.fetchListingNotes(
                propertyId = propertyId,
                limit = limit,
                offset = null
            )
            if (response.hasErrors()) {
                // Messages are joined with the default ", " separator, so errors "A" and "B"
                // become "A, B"; the fallback text covers a response that reports errors but has a
                // null error list.
                val errorMessage = response.errors?.joinToString { it.message } ?: "Unknown GraphQL error"
                RealtorLog.e(TAG, "fetchListingNotes: GraphQL errors: $errorMessage")
                throw ListingNotesException.GraphQLErrorException(errorMessage)
            }
            // A response without errors can still carry no data; this is turned into a failure
            // rather than passing null to the mapper.
            val responseData = response.data ?: run {
                RealtorLog.e(TAG, "fetchListingNotes: null response data")
                throw ListingNotesException.NullResponseDataException()
            }
            emit(Result.success(mapListingNotesQueryToResult.mapListingNotes(data = responseData)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RealtorLog.e(TAG, "fetchListingNotes: failed", e)
            emit(Result.failure(e))
        }
    }.flowOn(ioDispatcher)

    /**
     * Unlike the other methods, failures here are handled by the catch operator. It sees any
     * Throwable from the builder and from the mapper's flow, and rethrows cancellation so
     * collection can stop.
     */
    override fun createListingNote(
        propertyId: String,
        noteText: String
    ): Flow<Result<ListingNote>> = flow {
        RealtorLog.d(TAG, "createListingNote: creating note")
        val response = networkManager.createRmnNote(
            mutationInput = RmnNoteInput(
                property_id = propertyId,
                note = noteText
            )
        )
        if (response.hasErrors()) {
            val errorMessage = response.errors?.joinToString { it.message } ?: "Unknown GraphQL error"
            RealtorLog.e(TAG, "createListingNote: GraphQL errors: $errorMessage")
            throw ListingNotesException.GraphQLErrorException(errorMessage)
        }
        val responseData = response.data ?: run {
            RealtorLog.e(TAG, "createListingNote: null response data")
            throw ListingNotesException.NullResponseDataException()
        }
        // Data can be present while the mutation itself reports success = false; that case becomes
        // FailedToCreateNoteException, so it reaches the catch below as a failure.
        if(!responseData.rmn_create_note.success) { throw ListingNotesException.FailedToCreateNoteException() }
        // The mapper returns a flow, so each note it emits is forwarded as its own success Result;
        // how many are emitted depends on that mapper.
        emitAll(
            mapCreateListingNoteMutationToResult
                .mapCreateListingNote(responseData)
                .map { listingNote -> Result.success(listingNote) }
        )
    }.catch { throwable ->
        if (throwable is CancellationException) throw throwable
        RealtorLog.e(TAG, "createListingNote: failed", throwable)
        emit(Result.failure(throwable))
    }.flowOn(ioDispatcher)

    /**
     * The response is mapped directly; unlike create and delete, no success flag in the data is
     * consulted before emitting.
     */
    override fun updateListingNote(input: UpdateListingNoteInput): Flow<Result<ListingNote>> = flow {
        RealtorLog.d(TAG, "updateListingNote: updating note ${input.noteId}")
        try {
            val response = networkManager.updateRmnNote(
                mutationInput = RmnNoteUpdateInput(
                    note_id = input.noteId,
                    note = input.noteText
                )
            )
            if (response.hasErrors()) {
                val errorMessage = response.errors?.joinToString { it.message } ?: "Unknown GraphQL error"
                RealtorLog.e(TAG, "updateListingNote: GraphQL errors: $errorMessage")
                throw ListingNotesException.GraphQLErrorException(errorMessage)
            }
            val responseData = response.data ?: run {
                RealtorLog.e(TAG, "updateListingNote: null response data")
                throw ListingNotesException.NullResponseDataException()
            }
            emit(Result.success(mapUpdateListingNoteMutationToResult.mapUpdateListingNote(data = responseData)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RealtorLog.e(TAG, "updateListingNote: failed", e)
            emit(Result.failure(e))
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits Result.success(true) only when the delete mutation reports success. A false flag,
     * GraphQL errors or null data all become Result.failure, so the emitted Boolean is never
     * false.
     */
    override fun deleteListingNote(noteId: String): Flow<Result<Boolean>> = flow {
        RealtorLog.d(TAG, "deleteListingNote: deleting note $noteId")
        try {
            val response = networkManager.deleteRmnNote(
                mutationInput = RmnNoteDeleteInput(
                    note_id = noteId
                )
            )
            if (response.hasErrors()) {
                val errorMessage = response.errors?.joinToString { it.message } ?: "Unknown GraphQL error"
                RealtorLog.e(TAG, "deleteListingNote: GraphQL errors: $errorMessage")
                throw ListingNotesException.GraphQLErrorException(errorMessage)
            }
            val responseData = response.data ?: run {
                RealtorLog.e(TAG, "deleteListingNote: null response data")
                throw ListingNotesException.NullResponseDataException()
            }
            if(!responseData.rmn_delete_note.success) { throw ListingNotesException.FailedToDeleteNoteException() }
            emit(Result.success(true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RealtorLog.e(TAG, "deleteListingNote: failed", e)
            emit(Result.failure(e))
        }
    }.flowOn(ioDispatcher)

    companion object {
        // Shared by every log call in the class; each message adds the method name as a prefix so
        // the four operations can be told apart.
        private const val TAG = "ListingNotesRepository"
    }
}
