/*
 * Hilt module, installed in the singleton component, that binds FtueManagerImpl to FtueManager so
 * that injecting the interface supplies the implementation.
 */
package com.belvelix.realtor.di

import com.belvelix.realtor.firsttimeuser.domain.manager.FtueManager
import com.belvelix.realtor.firsttimeuser.domain.manager.FtueManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ManagerModule {
    @Binds
    internal abstract fun bindFtueManager(impl: FtueManagerImpl): FtueManager
}
