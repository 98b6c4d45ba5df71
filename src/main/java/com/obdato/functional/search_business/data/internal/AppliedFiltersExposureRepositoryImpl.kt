/*
 * Answers whether an applied-filters exposure should be recorded by asking one SingleFlipSwitch;
 * as a singleton, that switch is shared by every injection site for the component's lifetime.
 */
package com.obdato.functional.search_business.data.internal

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.obdato.functional.search_business.data.repository.AppliedFiltersExposureRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AppliedFiltersExposureRepositoryImpl @Inject constructor() : AppliedFiltersExposureRepository {
    private val flipSwitch = SingleFlipSwitch()

    override fun shouldRecordExposure(): Boolean {
        return flipSwitch.tryFlip()
    }
}
