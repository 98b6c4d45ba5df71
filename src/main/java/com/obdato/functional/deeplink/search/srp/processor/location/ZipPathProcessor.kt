package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import kotlinx.coroutines.runBlocking

class ZipPathProcessor(
    private val useCase: GetCityAndStateAutocompleteUseCase
): SrpPathProcessor {

    // Five-digit ZIP code with an optional four-digit extension
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // pathIndex is ignored, so position does not matter. "12345-6789" matches, but "1234" and
        // "12345-67" do not.
        return Regex("^[0-9]{5}(?:-[0-9]{4})?$").matches(pathSegment)
    }

    // Blocks until the city and state for the ZIP code have been looked up
    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        runBlocking {
            // A null lookup leaves the builder untouched, so not even the ZIP is recorded for this
            // segment.
            val result = useCase.getCityAndStateAutocomplete(pathSegment) ?: return@runBlocking
            val locationBuilder = builder.locationBuilder
            locationBuilder.city = result.first
            locationBuilder.state = result.second
            locationBuilder.zipCode = pathSegment
        }
    }
}
