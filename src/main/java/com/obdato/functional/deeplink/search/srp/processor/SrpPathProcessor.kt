package com.obdato.functional.deeplink.search.srp.processor

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder

/**
 * The SRP url path is composed by different segments that can be processed if they match certain rules.
 */
interface SrpPathProcessor {
    /**
     * pathIndex lets a processor match by position; applySegment runs only after a match.
     */
    fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean
    fun applySegment(pathSegment: String, builder: SearchInputBuilder)
}
