/*
 * Unhides a listing through the repository and wraps the outcome in a Result for suspending
 * callers.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.repositories.hidelisting.IHideListingRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UnhideListingUseCaseImpl @Inject constructor(
    private val hideListingRepository: IHideListingRepository,
) : UnhideListingUseCase {
    override suspend fun unhide(propertyIndex: PropertyIndex): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            try {
                // The repository call is not awaited; the coroutine resumes with success as soon
                // as it returns without throwing.
                hideListingRepository.unHideListing(propertyIndex)
                continuation.resume(Result.success(Unit))
            } catch (e: Exception) {
                // A thrown exception is logged and returned as a failure instead of propagating.
                RealtorLog.e("UnhideListingUseCase", "Failed to unhide listing", e)
                continuation.resume(Result.failure(e))
            }
        }
    }

    private companion object
}
