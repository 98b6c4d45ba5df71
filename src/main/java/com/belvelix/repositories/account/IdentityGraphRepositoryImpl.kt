/*
 * Sends a visitor id to the identity graph mutation in the background and reports problems only
 * through tracking and logs. addClientVisitorId starts the call on a new scope over the IO
 * dispatcher and returns at once. If the response carries GraphQL errors, sendMalformedIdEvent
 * reports the id together with the device and visitor ids read from settings. A thrown failure is
 * only logged. The caller never learns the outcome, because nothing is returned and no Job is
 * kept.
 */
package com.belvelix.repositories.account

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.IdentityGraphMobileVisitorAddInput
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IdentityGraphRepositoryImpl(
    private val networkManager: RDCNetworking,
    private val ioDispatcher: CoroutineDispatcher,
    private val settings: ISettings,
    private val trackerManager: RDCTrackerManager
) : IIdentityGraphRepository {

    override fun addClientVisitorId(id: String) {
        // A fresh scope is built on each call and never stored, so nothing can await or cancel the
        // launched work, and several calls run independently.
        CoroutineScope(ioDispatcher).launch {
            runCatching {
                networkManager.identityGraphMobileVisitorAdd(
                    IdentityGraphMobileVisitorAddInput(id)
                )
            }.onSuccess { response ->
                if (response.hasErrors()) {
                    // A response that arrives but has errors is reported as a malformed id rather
                    // than logged. A thrown exception follows the onFailure path instead.
                    sendMalformedIdEvent(id)
                }
            }.onFailure {
                // The logging call is wrapped too, so an exception thrown while logging is
                // swallowed instead of escaping the launched coroutine.
                runCatching {
                    RealtorLog.e(
                        IdentityGraphRepositoryImpl::class.java.simpleName,
                        "Failed to add visitor id to the IDGraph",
                        it
                    )
                }
            }
        }
    }

    private fun sendMalformedIdEvent(
        id: String
    ) {
        // The payload pairs the rejected id with the three ids currently held in settings, so they
        // can be compared when the event is read.
        val map = mapOf(
            "errorType" to "MalFormedUUID",
            "malformedId" to id,
            "operationName" to "IdentityGraphMobileVisitorAdd",
            "currentDeviceId" to settings.deviceId,
            "sdkVisitorIdFromPrefs" to settings.sdkVisitorId,
            "trackingVisitorId" to settings.trackingVisitorId
        )
        trackerManager.logEvent(
            TrackingEvent.Custom(
                Action.IDENTITY_GRAPH_ADD_CLIENT_VISITOR_ID,
                map,
                DevAnalyticGroup.NETWORK_FRONTDOOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
