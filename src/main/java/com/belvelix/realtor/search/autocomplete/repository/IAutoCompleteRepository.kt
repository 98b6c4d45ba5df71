/*
 * Declares an autocomplete lookup that emits the raw OkHttp response for the given search text.
 */
package com.belvelix.realtor.search.autocomplete.repository

import io.reactivex.rxjava3.core.Observable
import okhttp3.Response

interface IAutoCompleteRepository {
    fun performAutoComplete(searchText: String) : Observable<Response>
}
