/*
 * Binds the BrazePushTest interface to BrazePushTestImpl in the application-wide component, so
 * each injection of the interface gets that one scoped implementation.
 */
package com.belvelix.hiddensettings.di

import com.belvelix.hiddensettings.brazeTesting.BrazePushTest
import com.belvelix.hiddensettings.brazeTesting.BrazePushTestImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface HiddenSettingsModule {

    /**
     * Gives the hidden settings dialog its Braze push test.
     */
    @Binds
    fun bindBrazePushTest(impl: BrazePushTestImpl): BrazePushTest
}
