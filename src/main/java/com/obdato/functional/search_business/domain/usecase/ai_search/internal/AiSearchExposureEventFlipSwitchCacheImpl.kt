/*
 * Answers the exposure question by returning tryFlip from a private SingleFlipSwitch. The answer
 * therefore depends on that switch's state, which is held inside this instance.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search.internal

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchExposureEventFlipSwitchCache
import javax.inject.Inject

class AiSearchExposureEventFlipSwitchCacheImpl @Inject constructor() : AiSearchExposureEventFlipSwitchCache {
    private val flipSwitch = SingleFlipSwitch()

    override fun shouldRecordExposure(): Boolean {
        return flipSwitch.tryFlip()
    }
}
