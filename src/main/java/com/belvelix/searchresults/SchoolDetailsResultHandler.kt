/*
 * Calls the callback with the school from a successful result and skips failed results entirely.
 */
package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.model.School

internal class SchoolDetailsResultHandler(
    private val schoolDetails: (School?) -> Unit
) {
    suspend operator fun invoke(result: Result<School>) {
        if (result.isSuccess) {
            schoolDetails(result.getOrNull())
        }
    }
}
