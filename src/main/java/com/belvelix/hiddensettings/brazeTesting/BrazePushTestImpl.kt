package com.belvelix.hiddensettings.brazeTesting

import com.belvelix.realtor_core.di.annotation.GenericOkHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The push test tool, over the app's generic HTTP client.
 */
@Singleton
class BrazePushTestImpl @Inject constructor(
    @GenericOkHttpClient private val okHttpClient: OkHttpClient,
) : BrazePushTest
