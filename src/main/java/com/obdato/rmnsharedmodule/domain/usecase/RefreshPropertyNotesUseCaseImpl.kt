/*
 * Gives a flow of the notes for one property. The first stage asks the repository to load its
 * in-memory notes. The next stage marks the cache as retrieving and switches to the remote notes,
 * and the last marks it retrieved and merges those notes into the repository's map through the
 * consolidator. The value emitted by the first stage only starts the second stage and does not
 * reach collectors. Each stage uses transformLatest, so a new upstream value cancels work still
 * running for the previous one, and all stages run on the injected IO dispatcher.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.obdato.functional.agent.domain.usecase.GetRmnPropertyNotesUseCase
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase
import com.obdato.functional.agent.domain.usecase.RmnPropertyNoteConsolidatorUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class RefreshPropertyNotesUseCaseImpl @Inject constructor(
    private val propertyNotesRepository: IPropertyNotesRepository,
    private val getRmnPropertyNotesUseCase: GetRmnPropertyNotesUseCase,
    private val rmnPropertyNoteConsolidatorUseCase: RmnPropertyNoteConsolidatorUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RefreshPropertyNotesUseCase {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(propertyId: String): Flow<List<PropertyNote>?> {
        return flow {
            // Trigger cached in memory notes retrieval
            propertyNotesRepository.retrievePropertyNotes()
            // Empty list when the map holds no value yet or has no entry for propertyId.
            val propertyNotesMemories =
                propertyNotesRepository.getPropertyNotesMap().value?.let {
                    it[propertyId]
                } ?: emptyList()
            emit(propertyNotesMemories)
        }.transformLatest {
            // Update notes cache status
            propertyNotesRepository.setStatusToRetrieving()
            emitAll(getRmnPropertyNotesUseCase())
        }.transformLatest { rmnNotes ->
            // Update notes cache status
            propertyNotesRepository.setStatusToRetrieved()
            emitAll(
                rmnNotes?.let {
                    rmnPropertyNoteConsolidatorUseCase.consolidateRmnPropertyNotes(
                        it,
                        propertyNotesRepository.getPropertyNotesMap().value ?: mutableMapOf()
                    )
                } ?: flowOf(propertyNotesRepository.getPropertyNotesMap().value)
            )
        }.map {
            it?.let {
                it[propertyId] ?: emptyList()
            } ?: emptyList()
        }.catch {
            // Update notes cache status
            propertyNotesRepository.setStatusToFailed()
            emit(emptyList())
        }.flowOn(ioDispatcher)
    }
}
