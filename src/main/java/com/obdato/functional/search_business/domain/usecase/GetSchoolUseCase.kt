/*
 * Invoked with a String id, returning a flow of Result<School> values.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.School
import kotlinx.coroutines.flow.Flow

fun interface GetSchoolUseCase {
    operator fun invoke(id: String): Flow<Result<School>>
}
