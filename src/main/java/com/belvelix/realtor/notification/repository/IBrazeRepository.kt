/*
 * Declares a single call that returns an Rx observable of the SendAppIdToBrazeMutation response,
 * implemented by BrazeRepository.
 */
package com.belvelix.realtor.notification.repository

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation

import rx.Observable

interface IBrazeRepository {
    fun sendAppIdToBraze() : Observable<Response<SendAppIdToBrazeMutation.Data>>
}
