/*
 * Builds a notification device settings input from the Firebase token, the tracking visitor id and
 * the app client id, and returns the observable that graphQLManager.g gives for it. With no token
 * it returns a failing observable instead.
 */
package com.belvelix.realtor.notification.repository

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.firebase.iid.FirebaseInstanceId
import com.belvelix.androidlib.config.AppConfig
import com.belvelix.graphql.FcmDeviceTokenNullException
import com.belvelix.graphql.IGraphQLManager
import com.belvelix.realtor.mutations.SendAppIdToBrazeMutation
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput
import com.belvelix.realtor_core.settings.Settings

import rx.Observable

class BrazeRepository(
        private val graphQLManager: IGraphQLManager,
        private val appConfig: AppConfig,
        private val context: Context
) : IBrazeRepository {


    override fun sendAppIdToBraze(): Observable<Response<SendAppIdToBrazeMutation.Data>> {
        val instanceId = FirebaseInstanceId.getInstance()
        val token = instanceId.getToken()
        // getToken returns null until Firebase has issued a token, and then subscribers get
        // FcmDeviceTokenNullException through onError rather than a thrown exception.
        return if (token != null) {
            graphQLManager.g(UserNotificationDeviceSettingsInput.builder()
                    .client_visitor_id(Settings.getTrackingVisitorId(context))
                    .device_token(token)
                    .client_app_id(appConfig.clientId)
                    .build())
        } else {
            Observable.error(FcmDeviceTokenNullException())
        }
    }
}
