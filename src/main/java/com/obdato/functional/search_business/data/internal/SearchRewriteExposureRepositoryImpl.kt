package com.obdato.functional.search_business.data.internal

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.obdato.functional.search_business.data.repository.SearchRewriteExposureRepository

/**
 * Repository implementation responsible for providing data related to
 * search rewrite feature exposure.
 */
class SearchRewriteExposureRepositoryImpl : SearchRewriteExposureRepository {
    /**
     * Each instance holds its own switch, so exposure state lasts only as long as this repository
     * object.
     */
    private val rewriteFlipSwitch = SingleFlipSwitch()

    /**
     * Tries to flip the single flip switch.
     * @return the result of [SingleFlipSwitch.tryFlip]
     */
    override fun isSearchRewriteExposed(): Boolean {
        return rewriteFlipSwitch.tryFlip()
    }
}
