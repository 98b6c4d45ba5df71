/*
 * Hilt module binding the HapticManager interface to HapticManagerImpl, so every injected
 * HapticManager resolves to the one app-wide singleton instance.
 */
package com.belvelix.realtor.common.haptics.di

import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.common.haptics.HapticManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public abstract class HapticModule {

  @Binds
  public abstract fun bindHapticManager(impl: HapticManagerImpl): HapticManager
}
