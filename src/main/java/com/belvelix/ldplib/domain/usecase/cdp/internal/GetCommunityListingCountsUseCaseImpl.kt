/*
 * Fetches a community's homes-available result on the injected dispatcher and reports the counts
 * through a callback. Each call creates a fresh CoroutineScope and launches into it, so the method
 * returns before the callback fires, and the callback runs on that dispatcher. Spec homes are
 * counted as moveInReady and plan homes as readyToBuild. Failures other than cancellation go to
 * onError and are logged.
 */
package com.belvelix.ldplib.domain.usecase.cdp.internal

import com.belvelix.ldplib.domain.callback.IGetCommunityHomesAvailableCountCallback
import com.belvelix.ldplib.domain.usecase.cdp.GetCommunityListingCountsUseCase
import com.belvelix.ldplib.models.cdp.CommunityHomesAvailableCountsModel
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.cdp.data.repository.CommunityDetailsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

/**
 * GetCommunityListingCountsUseCaseImpl fetches the counts of homes available for a community.
 */
internal class GetCommunityListingCountsUseCaseImpl (
    private val communityDetailsRepository: CommunityDetailsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : GetCommunityListingCountsUseCase {

    override fun getCommunityListingCounts(propertyId: String, callback: IGetCommunityHomesAvailableCountCallback) {
        val scope = CoroutineScope(ioDispatcher)
        scope.launch {
            try {
                val homesAvailable = communityDetailsRepository.getHomesAvailableResults(propertyId)
                // A null list counts as zero: three spec homes and a null plan list give
                // moveInReady 3 and readyToBuild 0.
                val model = CommunityHomesAvailableCountsModel(
                    moveInReady = homesAvailable.specHomesAvailable?.size ?: 0,
                    readyToBuild = homesAvailable.planHomesAvailable?.size ?: 0
                )
                callback.onSuccess(model)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                // The callback is told first, then the message is logged under this class's simple
                // name.
                callback.onError(ex)
                RealtorLog.e(
                    this@GetCommunityListingCountsUseCaseImpl::class.java.simpleName,
                    ex.message
                )
            }
        }
    }
}
