/*
 * Returns builders preset with fixed HTTPS service base URLs. The listings and tours builders also
 * preset a device-type query parameter set to android. A later param call with that same key
 * replaces it, and it overrides a UrlParam strategy entry with that key.
 */
@file:JvmName("WebViewDeepLinkBuilderKt")

package com.belvelix.realtor.functional.navigation.deeplink.builders

fun chatDeepLink(): WebViewDeepLinkBuilder =
    WebViewDeepLinkBuilder(baseUrl = ZENLIST_CHAT_URL)

fun myListingsDeepLink(): WebViewDeepLinkBuilder =
    WebViewDeepLinkBuilder(baseUrl = ZENLIST_MY_LISTINGS_URL)
        .param(DEVICE_TYPE_PARAM_KEY, DEVICE_TYPE_ANDROID)

fun toursDeepLink(): WebViewDeepLinkBuilder =
    WebViewDeepLinkBuilder(baseUrl = ZENLIST_TOURS_URL)
        .param(DEVICE_TYPE_PARAM_KEY, DEVICE_TYPE_ANDROID)

private const val DEVICE_TYPE_PARAM_KEY = "dt"
private const val DEVICE_TYPE_ANDROID = "android"
private const val ZENLIST_CHAT_URL = "https://chat.service.example"
private const val ZENLIST_MY_LISTINGS_URL = "https://feed.service.example"
private const val ZENLIST_TOURS_URL = "https://tours.service.example"
