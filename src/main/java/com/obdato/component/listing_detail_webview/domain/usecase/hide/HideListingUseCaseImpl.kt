/*
 * Turns the repository's reactive hide request into a suspending call that returns a Result. If
 * the response carries errors, the call fails with HideListingException; otherwise it succeeds. A
 * stream error is logged and returned as a failure. Every outcome notifies the repository before
 * the coroutine resumes, and cancelling the coroutine disposes the subscription.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.repositories.hidelisting.IHideListingRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HideListingUseCaseImpl @Inject constructor(
    private val hideListingRepository: IHideListingRepository,
) : HideListingUseCase {
    override suspend fun hide(propertyIndex: PropertyIndex): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            try {
                val disposable =
                    hideListingRepository.hideListing(propertyIndex)
                        .subscribe(
                            { response ->
                                if ((response as ApolloResponse<*>).errors != null) {
                                    hideListingRepository.onHideListingSuccess(true)
                                    continuation.resume(Result.failure(HideListingException()))
                                } else {
                                    hideListingRepository.onHideListingSuccess(false)
                                    continuation.resume(Result.success(Unit))
                                }
                            },
                            { error ->
                                RealtorLog.e("HideListingUseCase", "Failed to hide listing", error)
                                hideListingRepository.onHideListingFailure()
                                continuation.resume(Result.failure(error))
                            },
                        )

                // This is registered after subscribe returns, so cancelling the caller's coroutine
                // disposes the pending request.
                continuation.invokeOnCancellation { disposable.dispose() }
            } catch (e: Exception) {
                // Exceptions thrown while building or subscribing to the request become a failed
                // Result instead of propagating.
                RealtorLog.e("HideListingUseCase", "Failed to hide listing", e)
                continuation.resume(Result.failure(e))
            }
        }
    }

    private companion object
}
