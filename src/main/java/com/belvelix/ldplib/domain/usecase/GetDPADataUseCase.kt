package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.IGetDPADataCallBack

/**
 * UseCase for retrieving DPA configuration data.
 */
internal interface GetDPADataUseCase {
    /**
     * Fetches DPA configuration data with callback
     */
    fun getDpaData(callback: IGetDPADataCallBack)
}
