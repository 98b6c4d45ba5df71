package com.obdato.rdc_core.appVersion.data

/**
 * Stores the app version code recorded at the last discovered launch.
 */
interface AppVersionSharedPrefs {
    fun saveAppVersionCode(appVersionCode: Long)
    fun getAppVersionCode(): Long // returns 0 if there is none
}
