package com.belvelix.realtor.rdc_feature_flags.domain.repository

/**
 * Single yes/no gate on whether an exposure should be recorded.
 */
interface AuthRewriteExposureRepository {

    /**
     * @return true if this exposure should be recorded
     */
    fun shouldRecordExposure(): Boolean
}
