/*
 * Pairs a deep link URI string with its DeepLinkType classification.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

data class DeepLink(val uri: String, val type: DeepLinkType)
