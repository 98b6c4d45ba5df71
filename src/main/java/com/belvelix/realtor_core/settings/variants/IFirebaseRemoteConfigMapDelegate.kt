/*
 * Adds access to the raw config map alongside the boolean flags.
 */
package com.belvelix.realtor_core.settings.variants

interface IFirebaseRemoteConfigMapDelegate : IFirebaseRemoteConfigDelegate {
    fun getConfigMap(): Map<String, Any>
}
