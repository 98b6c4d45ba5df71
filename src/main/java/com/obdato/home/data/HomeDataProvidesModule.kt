package com.obdato.home.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object HomeDataProvidesModule {
    /**
     * One scope for the app (singleton, as its factory records); SupervisorJob keeps one failing
     * child from cancelling its siblings.
     */
    @Provides
    @Singleton
    @CoroutineIOScope
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
}
