/*
 * Fetches location suggestions for typed text as an RxJava Observable that emits raw OkHttp
 * responses.
 */
package com.belvelix.realtor.firsttimeuser.repository

import io.reactivex.rxjava3.core.Observable

import okhttp3.Response

interface ISearchLocationSuggestionsRepository {
    fun getSearchLocationSuggestions(searchText: String): Observable<Response>
}
