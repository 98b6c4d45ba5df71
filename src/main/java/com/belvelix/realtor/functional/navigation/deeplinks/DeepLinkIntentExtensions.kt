/*
 * Stores a DeepLink in Intent extras and reads it back. addDeepLink writes a flag, the URI and the
 * type's ordinal. getDeepLink rebuilds the DeepLink only when the flag is set and both values are
 * present; otherwise it returns null or, on request, throws.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.content.Intent

const val IS_DEEP_LINK_INTENT_KEY = "is.deep.link"
const val DEEP_LINK_URI_INTENT_KEY = "deep.link.uri"
const val DEEP_LINK_TYPE_INTENT_KEY = "deep.link.type"

fun Intent.getDeepLink(throwOnBadIntentData: Boolean = false): DeepLink? {
    val isDeepLink = getBooleanExtra(IS_DEEP_LINK_INTENT_KEY, false)
    val deepLinkType = getIntExtra(DEEP_LINK_TYPE_INTENT_KEY, -1)
    val deepLinkUri = getStringExtra(DEEP_LINK_URI_INTENT_KEY)

    val shouldBeDeepLink = isDeepLink
    if (!shouldBeDeepLink) {
        return null
    }

    val missingData = deepLinkType == -1 || deepLinkUri.isNullOrBlank()
    return if (missingData) {
        if (throwOnBadIntentData) {
            error("Intent was identified as a deep link but missing corresponding data")
        } else {
            null
        }
    } else DeepLink(deepLinkUri, DeepLinkType.entries[deepLinkType])
}

fun Intent.addDeepLink(deepLink: DeepLink): Intent = apply {
    putExtra(IS_DEEP_LINK_INTENT_KEY, true)
    putExtra(DEEP_LINK_URI_INTENT_KEY, deepLink.uri)
    // The type is stored as its ordinal, so reading depends on enum order; for example, RMN_LDP is
    // written as 1 and read back through DeepLinkType.entries[1].
    putExtra(DEEP_LINK_TYPE_INTENT_KEY, deepLink.type.ordinal)
}

fun Intent.isEmpty(): Boolean = extras == null && data == null && action == null
