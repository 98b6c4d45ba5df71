package com.belvelix.leadform.realchoiceselling.di

import com.belvelix.leadform.realchoiceselling.utils.RCSAnalyticUtils
import com.belvelix.leadform.realchoiceselling.utils.RCSAnalyticUtilsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the realchoiceselling interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealchoicesellingBindingModule {

    @Binds
    fun bindRCSAnalyticUtils(impl: RCSAnalyticUtilsImpl): RCSAnalyticUtils
}
