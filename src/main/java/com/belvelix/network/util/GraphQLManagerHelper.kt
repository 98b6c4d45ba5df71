/*
 * Builds the member-id header list for GraphQL calls, adding a co-buyer saved-searches header when
 * enabled; it never returns null.
 */
package com.belvelix.network.util

import com.apollographql.apollo3.api.http.HttpHeader

fun memberHeaders(memberId: String, isCoBuyerEnabled: Boolean = false): List<HttpHeader>? =
    if (isCoBuyerEnabled) {
        listOf(HttpHeader("x-rdc-member-id", memberId), HttpHeader("get-cobuyer-saved-searches", "true"))
    } else {
        listOf(HttpHeader("x-rdc-member-id", memberId))
    }
