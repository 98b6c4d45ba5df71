/*
 * Routes one URL path segment to every registered processor whose rule accepts it. When several
 * match, all are applied in the set's iteration order. The street processor is tried only as a
 * fallback when no registered processor matches.
 */
package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.location.StreetPathProcessor
import javax.inject.Inject

/**
 * Resolves processors for each individual segment of the url to apply them.
 */
class PathProcessorRegistry @Inject constructor(
    private val processors: Set<@JvmSuppressWildcards SrpPathProcessor>,
    private val streetPathProcessor: StreetPathProcessor
) {

    fun processSegment(pathIndex: Int, pathSegment: String, builder: SearchInputBuilder) {
        val matching = processors.filter { it.matchesSegment(pathIndex, pathSegment) }
        // A street-number segment is applied only when nothing else claimed the segment; an
        // unmatched segment that is not a street number is dropped silently.
        if (matching.isEmpty()){
            if (streetPathProcessor.isStreetNumberSegment(pathIndex, pathSegment)) {
                streetPathProcessor.applySegment(pathSegment, builder)
            }
            return
        }

        matching.forEach { it.applySegment(pathSegment, builder) }
    }
}
