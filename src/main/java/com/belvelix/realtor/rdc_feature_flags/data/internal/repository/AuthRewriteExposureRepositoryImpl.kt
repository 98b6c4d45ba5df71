package com.belvelix.realtor.rdc_feature_flags.data.internal.repository

import com.belvelix.realtor.rdc_feature_flags.domain.repository.AuthRewriteExposureRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AuthRewriteExposureRepositoryImpl @Inject constructor() : AuthRewriteExposureRepository {
    
    /**
     * This flag belongs to one instance, so exposure is reported once per instance; a new instance
     * starts unrecorded.
     */
    private val hasRecorded = AtomicBoolean(false)
    
    override fun shouldRecordExposure(): Boolean {
        // Use compareAndSet to atomically check and set the flag
        // Returns true only if the flag was false and we successfully set it to true
        return hasRecorded.compareAndSet(false, true)
    }
}
