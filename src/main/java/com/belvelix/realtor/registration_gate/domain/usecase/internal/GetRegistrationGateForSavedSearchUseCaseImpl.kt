/*
 * Reports on the IO dispatcher whether the saved-search registration gate should show, comparing
 * the member's saved search count from the Room data source with the experiment's saveSearchCap. A
 * missing cap config, a cap of zero or less, or no member id each yield false.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.database.room.constants.InternalLabel
import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of GetRegistrationGateForSavedSearchUseCase
 * Checks if the count of saved searches meets or exceeds the configured cap
 */
class GetRegistrationGateForSavedSearchUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val searchRoomDataSource: SearchRoomDataSource,
    private val registrationGateExperimentUseCase: RegistrationGateExperimentUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetRegistrationGateForSavedSearchUseCase {

    override suspend operator fun invoke(): Boolean = withContext(ioDispatcher) {
        val experimentConfig = registrationGateExperimentUseCase()
        val capConfig = experimentConfig.registrationGateCapConfig
            ?: return@withContext false

        val saveSearchCap = capConfig.saveSearchCap
        // Checked before the member lookup and database query, so a disabled cap skips both.
        if (saveSearchCap <= 0) return@withContext false

        val memberId = userStore.getMemberId() ?: return@withContext false
        val searchCount = searchRoomDataSource.getSearchCount(memberId, InternalLabel.savedSearchLabel())

        // With a cap of 3, the third saved search already returns true.
        searchCount >= saveSearchCap
    }
}
