/*
 * Builds the renovate page URL and emits it once as a single-value Flow, joining the query
 * parameters with "&".
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.BuildRenovateUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class BuildRenovateUrlUseCaseImpl @Inject constructor() : BuildRenovateUrlUseCase {

    override fun invoke(propertyId: String?, photoHref: String?): Flow<String> = flowOf(
        buildString {
            append("https://www.listings.example/rmn/renovate?")
            // fromWebView is always present, so the query is never empty; for example, propertyId
            // "42" and a null photo give "...renovate?property_id=42&fromWebView=true".
            val parameters = mutableListOf<String>()
            propertyId?.let { parameters.add("property_id=$it") }
            parameters.add("fromWebView=true")
            photoHref?.let { parameters.add("selected_photo=$it") }
            append(parameters.joinToString(separator = "&"))
        },
    )
}
