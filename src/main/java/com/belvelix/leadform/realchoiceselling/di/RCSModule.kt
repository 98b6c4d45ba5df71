/*
 * Binds the tracking and analytics interfaces to their implementations in Hilt's ViewModel
 * component. A view model that injects RCSTrackingUtils gets RCSTrackingUtilsImpl, which is itself
 * built with the RCSAnalyticUtilsImpl bound here.
 */
package com.belvelix.leadform.realchoiceselling.di

import com.belvelix.leadform.realchoiceselling.utils.RCSAnalyticUtils
import com.belvelix.leadform.realchoiceselling.utils.RCSAnalyticUtilsImpl
import com.belvelix.leadform.realchoiceselling.utils.RCSTrackingUtils
import com.belvelix.leadform.realchoiceselling.utils.RCSTrackingUtilsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class RCSModule {

    @Binds
    abstract fun provideRCSAnalyticsUtils(rcsAnalyticUtilsImpl: RCSAnalyticUtilsImpl): RCSAnalyticUtils

    /**
     * RCSTrackingUtilsImpl takes RCSAnalyticUtils in its constructor, so this binding needs the
     * one above.
     */
    @Binds
    abstract fun provideRCSTrackingUtils(rcsTrackingUtilsImpl: RCSTrackingUtilsImpl): RCSTrackingUtils
}
