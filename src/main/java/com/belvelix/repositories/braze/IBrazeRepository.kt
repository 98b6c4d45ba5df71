/*
 * Sends the app id to Braze through a GraphQL mutation and returns the Apollo response as an
 * Observable.
 */
package com.belvelix.repositories.braze

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation
import io.reactivex.rxjava3.core.Observable

interface IBrazeRepository {

    fun sendAppIdToBraze(): Observable<ApolloResponse<SendAppIdToBrazeMutation.Data>>
}
