/*
 * Builds a stream of facts for the claimed homes: it watches the claimed-homes list, starts one
 * facts lookup per home that has a property id, sets each fact's url to that home's href, and
 * merges the lookups into one result. A newer homes list cancels the lookups for the older one,
 * and a thrown error ends the stream with a failure result. Work upstream of flowOn runs on the
 * injected IO dispatcher.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import com.belvelix.myhome.domain.usecase.GetAllClaimedHomeFactsUseCase
import com.belvelix.myhome.domain.usecase.GetClaimedHomeFactsUseCase
import com.belvelix.myhome.domain.usecase.GetClaimedHomesUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class GetAllClaimedHomeFactsUseCaseImpl @Inject constructor(
    private val getClaimedHomesUseCase: GetClaimedHomesUseCase,
    private val getClaimedHomeFactsUseCase: GetClaimedHomeFactsUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : GetAllClaimedHomeFactsUseCase {

    override fun invoke(): Flow<Result<List<ClaimedHomeFactsDomainModel>>> {
        // flatMapLatest drops the facts lookups of an older homes list once a newer one arrives,
        // and flowOn moves every step above it onto the dispatcher.
        return getClaimedHomesUseCase()
            // A failed lookup is rethrown here and turned into a failure result by catch below
            .map { it.getOrThrow() }
            .flatMapLatest { claimedHomes ->
                createFactsFlow(claimedHomes)
            }
            .catch { exception -> emit(Result.failure(exception)) }
            .flowOn(dispatcher)
    }

    private fun createFactsFlow(claimedHomes: ClaimedHomesDomainModel): Flow<Result<List<ClaimedHomeFactsDomainModel>>> {
        // Homes without a property id are skipped and a missing href becomes an empty string; a
        // total of zero or less yields null, which below becomes an empty success.
        val properties = claimedHomes.claimedPropertiesList
            .mapNotNull { property ->
                property.propertyId?.let { propertyId ->
                    propertyId to (property.href ?: "")
                }
            }
            .takeIf { claimedHomes.total > 0 }

        return properties
            ?.takeIf { it.isNotEmpty() }
            ?.let { fetchClaimedHomeFactsForProperties(it) }
            ?: flowOf(Result.success(emptyList()))
    }

    private fun fetchClaimedHomeFactsForProperties(
        propertyData: List<Pair<String, String>>
    ): Flow<Result<List<ClaimedHomeFactsDomainModel>>> {
        val factsFlows = propertyData.map { (propertyId, href) ->
            getClaimedHomeFactsUseCase(propertyId = propertyId).map { result ->
                result.fold(
                    onSuccess = { facts -> Result.success(facts.copy(url = href)) },
                    onFailure = { exception -> Result.failure(exception) }
                )
            }
        }

        // combine waits until each lookup has emitted once, then merges the latest results again
        // whenever any of them emits.
        return combine(factsFlows) { results ->
            mergeResults(results)
        }
    }

    /**
     * Partial success wins: for three results with one success and two failures, the output is a
     * success holding the one fact; failure is reported only when nothing succeeded, using the
     * first error.
     */
    private fun mergeResults(results: Array<Result<ClaimedHomeFactsDomainModel>>): Result<List<ClaimedHomeFactsDomainModel>> {
        val successfulFacts = mutableListOf<ClaimedHomeFactsDomainModel>()
        val errors = mutableListOf<Throwable>()

        results.forEach { result ->
            result.fold(
                onSuccess = { successfulFacts.add(it) },
                onFailure = { errors.add(it) }
            )
        }

        return when {
            successfulFacts.isNotEmpty() -> Result.success(successfulFacts.toList())
            else -> Result.failure(errors.firstOrNull() ?: Exception("No claimed home facts found"))
        }
    }
}
