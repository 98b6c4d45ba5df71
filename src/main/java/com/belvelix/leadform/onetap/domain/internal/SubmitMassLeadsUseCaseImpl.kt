/*
 * Submits one lead per similar home concurrently on the IO dispatcher and reports each home's
 * outcome keyed by its property id. The invoke call starts one async child per model inside
 * withContext, waits for all of them, and folds the resulting pairs into a map, so a failed
 * submission becomes an Error entry instead of stopping the rest.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.onetap.OneTapScreenSource
import com.belvelix.leadform.onetap.SimilarHomesRepository
import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Singleton
class SubmitMassLeadsUseCaseImpl @Inject constructor(
    private val similarHomesRepository: SimilarHomesRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SubmitMassLeadsUseCase {
    override suspend operator fun invoke(
        models: List<OneTapSimilarHomeModel>,
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
        source: OneTapScreenSource
    ): Map<String, LeadSendingState> = withContext(ioDispatcher) {
        // Each model's position in the input list is passed on as its index. awaitAll keeps list
        // order, so if two models share a property id, toMap keeps the later one's state. An empty
        // list gives an empty map.
        models.mapIndexed { originalIndex, model ->
            async {
                try {
                    val result = similarHomesRepository.submitLead(
                        model,
                        leadSubmissionModel,
                        leadManager,
                        originalIndex,
                        source,
                        skipLegacyTracking = true
                    )
                    model.propertyId to LeadSendingState.Success(result)
                } catch (e: Exception) {
                    model.propertyId to LeadSendingState.Error(e.message)
                }
            }
        }.awaitAll().toMap()
    }
}
