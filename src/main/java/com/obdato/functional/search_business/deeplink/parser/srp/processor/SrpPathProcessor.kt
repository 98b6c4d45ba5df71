/*
 * Contract for each deep-link path segment handler: test a segment with its path index, then apply
 * it to the builder.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

interface SrpPathProcessor {
    fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean
    fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder)
}
