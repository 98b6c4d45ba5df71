/*
 * Declares the calls for setting user custom attributes, updating notification preferences,
 * registering a push token either from a given value or with no argument, and reading a device id.
 */
package com.belvelix.realtor.rdc_marketing.legacyBraze

interface IRealtorBraze {
    fun setIsTesterCustomAttribute(isRelease: Boolean)
    fun setLoggedInCustomAttribute(isLoggedIn: Boolean)
    fun setRecentSearchCustomAttributes(searchAddress: String)
    fun setHasSeenNotificationPrimer()
    fun updateNotificationPreferenceOnBraze(pushNotificationFrequency: String, isPushNotificationEnabled: Boolean)
    fun registerPushToken(token: String)
    fun registerPushTokenAsync()
    fun getBrazeDeviceId(): String
}
