/*
 * Exposes a school district lookup as a cold Flow that emits one Result per collection: the
 * repository is queried, the response is mapped, and the result is emitted as success. Any
 * exception thrown by the repository or the mapper is caught and emitted as a failure, so
 * collectors receive an error value rather than an exception. flowOn moves the fetch and the
 * mapping onto the injected IO dispatcher, and every new collection repeats the fetch.
 */
package com.obdato.functional.search_business.domain.internal

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.SchoolRepository
import com.obdato.functional.search_business.domain.internal.mapper.SchoolDistrictMapper
import com.obdato.functional.search_business.domain.model.SchoolDistrict
import com.obdato.functional.search_business.domain.usecase.SchoolDistrictUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SchoolDistrictUseCaseImpl @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val mapper: SchoolDistrictMapper,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) : SchoolDistrictUseCase {
    override fun invoke(schoolDistrictId: String): Flow<Result<SchoolDistrict>> {
        return flow {
            val schools = schoolRepository.getSchoolDistrict(schoolDistrictId)
            val schoolDistrict = mapper.toSchoolDistrict(schools)
            emit(Result.success(schoolDistrict))
        }.catch {
            emit(Result.failure(it))
        }.flowOn(dispatcher)
    }
}
