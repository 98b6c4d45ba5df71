package com.obdato.functional.search_business.recent_searches.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.ISearch
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.obdato.functional.search_business.data.internal.mapper.SearchRecordDataMapper
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Implementation of the [GetRecentSearchesUseCase] that retrieves recent searches and maps them to [ISearch] objects.
 * This class uses the [SearchRepository] to fetch recent searches and the [SearchRecordDataMapper] to transform data models into domain models.
 * It ensures that the retrieval and mapping operations are performed on the specified [CoroutineDispatcher].
 *
 * @property searchRecordDataMapper The [SearchRecordDataMapper] used to convert data models to domain models.
 * @property fotcSearchRepository The [SearchRepository] used to retrieve recent searches.
 * @property dispatcher The [CoroutineDispatcher] to use for coroutine execution.
 */
internal class GetRecentSearchesUseCaseImpl @Inject constructor(
    private val searchRecordDataMapper: SearchRecordDataMapper,
    private val fotcSearchRepository: SearchRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : GetRecentSearchesUseCase {

    override fun getRecentSearches(): Flow<List<ISearch>> = getRecentSearchesWithFotc()

    /**
     * Each collection runs a fresh query and emits once. Fetching, mapping and the error handler
     * all run on the dispatcher.
     */
    private fun getRecentSearchesWithFotc() =
        flow {
            // At most five records. Any the mapper turns into null are dropped, so fewer may be
            // emitted.
            val searches = fotcSearchRepository.getRecentSearchesLimited(5)
            emit(searches.mapNotNull(searchRecordDataMapper::toSearch))
        }.catch { e ->
            LogInstrumentation.e("getRecentSearchesError", "Error fetching recent searches with FOTC: ${e.message}")
            // An upstream failure reaches collectors as one empty list, not an exception.
            emit(emptyList())
        }.flowOn(dispatcher)
}
