/*
 * Loads homes-available data for a property on the IO dispatcher. It maps that data, with the
 * community name and id, into a section card model and hands it to the callback on the main
 * dispatcher. The method returns at once, and the result arrives later through the callback. On
 * any Exception other than cancellation, the error is logged and the callback gets null.
 */
package com.obdato.functional.cdp.domain

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.cdp.data.internal.mapper.CommunityDetailsMapper
import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel
import com.obdato.functional.cdp.data.repository.CommunityDetailsRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GetCommunityHomesAvailableCardModelUseCaseImpl(
    private val repository: CommunityDetailsRepository,
    private val communityDetailsMapper: CommunityDetailsMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : GetCommunityHomesAvailableCardModelUseCase {

    override fun fetchHomesAvailableCardModel(
        propertyId: String,
        communityName: String,
        communityId: String,
        callback: (sectionCardModel: CommunityHomesAvailableSectionCardModel?) -> Unit,
    ) {
        // A new scope is built on every call, so each fetch runs on its own and is not tied to the
        // caller's scope.
        CoroutineScope(ioDispatcher).launch {
            try {
                val result = repository.getHomesAvailableResults(
                    propertyId = propertyId,
                )

                val sectionCardModel = communityDetailsMapper.toSectionCardModel(
                    homesAvailableData = result,
                    communityName = communityName,
                    communityId = communityId,
                )

                // Switching context runs the callback on the main dispatcher rather than on the IO
                // thread that fetched the data.
                withContext(mainDispatcher) {
                    callback(sectionCardModel)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (logError: Exception) {
                RealtorLog.e(logError)

                withContext(mainDispatcher) {
                    callback(null)
                }
            }
        }
    }
}
