/*
 * Fetches a signed map image URL on a background dispatcher and reports the outcome through a
 * callback. Each failure path (an unsuccessful response, a missing body or a thrown exception) is
 * tracked as a handled exception and logged before a Failure is delivered.
 */
package com.belvelix.ldplib.data.repository

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.callbacks.ISignMapImageUrlCallback
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.network.tracking.enums.Action
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignMapImageRepository(
    private val networkManager: RDCNetworking,
    private val ioDispatcher: CoroutineDispatcher,
    private val rdcTrackerManager: RDCTrackerManager
) : ISignMapImageRepository {

    /**
     * Reports a failure under the sign map API error action, the HOMES group and MAJOR severity,
     * sent only to the NEW_RELIC destination.
     */
    private fun trackException(throwable: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.SIGN_MAP_IMAGE_URL_API_ERROR,
                throwable = throwable,
                group = DevAnalyticGroup.HOMES,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun loadSignMapImageUrl(
        url: String,
        callback: ISignMapImageUrlCallback
    ) {
        // Launches in a new scope on ioDispatcher, so the method returns at once and the callback
        // runs on that dispatcher, not on the caller's thread.
        CoroutineScope(ioDispatcher).launch {
            try {
                val response = networkManager.getSignedMapImage(url)

                if (response.isSuccessful) {
                    // A successful response can still carry a null body; that case falls to the
                    // run block and is treated as a failure.
                    response.body()?.let {
                        val data = it
                        // Only the nested url string is passed on; the rest of the body is
                        // dropped.
                        val result = Result.Success(data.signMapImage.url)
                        callback.onResult(result)
                    } ?: run {
                        val exception = Exception(
                            "Success, but response body was null during SignMapImageUrl api call"
                        )
                        trackException(exception)
                        RealtorLog.e(
                            "SignMapImageRepository",
                            "signMapImageUrl api response is empty"
                        )
                        callback.onResult(Result.Failure(exception))
                    }
                } else {
                    val exception = Exception("SignMapImageUrl api call failed")
                    trackException(exception)
                    RealtorLog.e("SignMapImageRepository", "SignMapImageUrl api failed")
                    callback.onResult(Result.Failure(exception))
                }
            } catch (e: Exception) {
                trackException(e)
                RealtorLog.e("SignMapImageRepository", "SignMapImageUrl api error ${e.message}")
                callback.onResult(Result.Failure(e))
            }
        }
    }
}
