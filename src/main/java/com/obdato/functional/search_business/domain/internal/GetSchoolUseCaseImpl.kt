/*
 * Fetches one school by id as a cold flow that emits a single Result. The repository data is
 * mapped to a domain School, and any thrown error becomes a failure.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.SchoolRepository
import com.obdato.functional.search_business.domain.internal.mapper.GetSchoolMapper
import com.obdato.functional.search_business.domain.model.School
import com.obdato.functional.search_business.domain.usecase.GetSchoolUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetSchoolUseCaseImpl @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val mapper: GetSchoolMapper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : GetSchoolUseCase {

    override fun invoke(id: String): Flow<Result<School>> {
        // flowOn below runs this block and the catch on the IO dispatcher while the collector
        // keeps its own context. Each collection queries the repository again.
        return flow {
            val data = schoolRepository.getSchool(id = id)
            emit(Result.success(mapper.toSchool(dataSchool = data)))
        }
            .catch { e -> emit(Result.failure(e)) }
            .flowOn(dispatcher)
    }
}
