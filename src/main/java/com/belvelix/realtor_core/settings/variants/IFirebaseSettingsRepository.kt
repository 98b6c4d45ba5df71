/*
 * Contract for a repository that takes a remote config delegate, returns the current one, and
 * exposes delegates as LiveData.
 */
package com.belvelix.realtor_core.settings.variants

import androidx.lifecycle.LiveData

interface IFirebaseSettingsRepository {
    val liveData: LiveData<IFirebaseRemoteConfigDelegate>
    fun loadRemoteConfig(remoteConfigDelegate: IFirebaseRemoteConfigDelegate)
    fun getFirebaseRemoteConfigDelegate(): IFirebaseRemoteConfigDelegate
}
