package com.belvelix.hiddensettings.brazeTesting

import okhttp3.OkHttpClient

/**
 * The push test tool, over the app's generic HTTP client.
 */
class BrazePushTestImpl(
    private val okHttpClient: OkHttpClient,
) : BrazePushTest
