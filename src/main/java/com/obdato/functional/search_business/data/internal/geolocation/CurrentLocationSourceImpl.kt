/*
 * Fetches the device's last cached location from the fused location provider as a suspending call
 * and maps the task's outcome into CurrentLocationResultData: Empty when nothing is cached,
 * OnSuccess with latitude and longitude, or OnFailed carrying the exception and its message.
 */
package com.obdato.functional.search_business.data.internal.geolocation

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import android.annotation.SuppressLint
import com.google.android.gms.location.FusedLocationProviderClient
import com.obdato.functional.search_business.data.CurrentLocationSource
import com.obdato.functional.search_business.data.model.geolocation.CurrentLocationResultData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CurrentLocationSourceImpl @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : CurrentLocationSource {
    /**
     * No permission check happens here, so the caller must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): CurrentLocationResultData {
        return withContext(ioDispatcher) {
            // Exactly one of the listeners resumes the coroutine; if the caller is cancelled
            // first, the later resume is ignored and the task itself keeps running.
            suspendCancellableCoroutine { continuation ->
                fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                    // No cached location available
                    if (location == null) {
                        continuation.resume(value = CurrentLocationResultData.Empty)
                        // Returning here prevents a second resume below, which would throw on an
                        // already resumed continuation.
                        return@addOnSuccessListener
                    }
                    continuation.resume(
                        value = CurrentLocationResultData.OnSuccess(
                            lat = location.latitude,
                            lon = location.longitude
                        )
                    )
                }.addOnFailureListener { e ->
                    continuation.resume(
                        value = CurrentLocationResultData.OnFailed(
                            message = e.message,
                            throwable = e
                        )
                    )
                }
            }
        }
    }
}
