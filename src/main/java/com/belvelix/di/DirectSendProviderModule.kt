/*
 * Supplies singleton-component bindings: a qualified Gson for direct-send JSON and the IO
 * dispatcher under its own qualifier.
 */
package com.belvelix.di

import com.belvelix.di.dispatcherannotations.DirectSendGson
import com.belvelix.di.dispatcherannotations.IoDispatcher
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class DirectSendProviderModule {

    @Provides
    @Singleton
    @DirectSendGson
    fun provideGson(): Gson = GsonBuilder().disableHtmlEscaping().create()

    @Provides
    @IoDispatcher
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
