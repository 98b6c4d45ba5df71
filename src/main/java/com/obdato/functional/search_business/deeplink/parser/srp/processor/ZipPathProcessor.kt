/*
 * Recognizes a ZIP-style path segment (five digits with an optional hyphen and four more digits,
 * such as 94105-1234) and fills the builder with the city and state that the autocomplete use case
 * returns for it.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import kotlinx.coroutines.runBlocking

class ZipPathProcessor(
    private val useCase: GetCityAndStateAutocompleteUseCase
) : SrpPathProcessor {

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return Regex("^[0-9]{5}(?:-[0-9]{4})?\$").containsMatchIn(pathSegment)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        runBlocking {
            // A null lookup leaves the builder unchanged, and runBlocking holds the calling thread
            // until the lookup finishes.
            val cityState = useCase(pathSegment) ?: return@runBlocking
            builder.setCity(cityState.first)
            builder.setStateCode(cityState.second)
            builder.setNeighborhood(pathSegment)
        }
    }
}
