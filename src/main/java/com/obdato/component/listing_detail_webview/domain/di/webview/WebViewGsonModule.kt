package com.obdato.component.listing_detail_webview.domain.di.webview

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.WebMessageDataDeserializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module for providing a Gson instance configured with the WebMessageDataDeserializer.
 * This is used to handle the custom deserialization of WebMessageData.
 */
@Module
@InstallIn(SingletonComponent::class)
object WebViewGsonModule {

    /**
     * Provides a Gson instance configured with the WebMessageDataDeserializer.
     *
     * @return Gson instance with custom deserializer registration
     */
    @Provides
    @Singleton
    @WebViewGson
    fun createGson(): Gson {
        // Only the exact WebMessageData type goes through WebMessageDataDeserializer;
        // registerTypeAdapter does not cover subclasses. Each call builds a new instance.
        return GsonBuilder()
            .registerTypeAdapter(
                WebMessageData::class.java,
                WebMessageDataDeserializer
            )
            .create()
    }
}
