/*
 * Provides a single VeteransUnitedCardData for the singleton component. It is built from the
 * application context, so the shared instance never references an activity and can outlive any
 * screen that uses it.
 */
package com.belvelix.leadform.di

import android.content.Context
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SellersVeteransUnitedModule {
    @Provides
    @Singleton
    fun provideSellersVeteransUnitedCardData(
        @ApplicationContext context: Context
    ): VeteransUnitedCardData = VeteransUnitedCardData(context)
}
