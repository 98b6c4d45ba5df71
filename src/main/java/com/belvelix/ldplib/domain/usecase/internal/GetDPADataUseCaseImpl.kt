/*
 * Loads DPA data from the repository on the IO dispatcher and passes it straight to a callback.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.IGetDPADataCallBack
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.GetDPADataUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetDPADataUseCaseImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val listingDetailRepository: ListingDetailRepository
) : GetDPADataUseCase {

    override fun getDpaData(callback: IGetDPADataCallBack) {
        CoroutineScope(ioDispatcher).launch {
            // The callback gets the repository value unmapped and only on success, so a failed
            // fetch produces no call. It runs on the IO dispatcher's thread.
            listingDetailRepository.fetchDpaData().onSuccess { callback.success(it) }
        }
    }

}
