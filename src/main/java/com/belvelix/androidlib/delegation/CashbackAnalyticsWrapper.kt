/*
 * Holds one process-wide cashback analytics manager. Both accessors read and write the companion
 * INSTANCE, so even separately constructed wrappers share it, and it stays null until
 * setAnalyticsManager is called.
 */
package com.belvelix.androidlib.delegation

class CashbackAnalyticsWrapper {
    private var analyticsManager: ICashbackAnalyticsManager? = null

    fun getAnalyticsManager(): ICashbackAnalyticsManager? {
        return INSTANCE.analyticsManager
    }

    fun setAnalyticsManager(analyticsManager: ICashbackAnalyticsManager) {
        INSTANCE.analyticsManager = analyticsManager
    }

    companion object {
        private val INSTANCE = CashbackAnalyticsWrapper()

        @JvmStatic
        fun getInstance(): CashbackAnalyticsWrapper {
            return INSTANCE
        }
    }
}
