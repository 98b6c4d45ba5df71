/*
 * Kinds of deep link carried in intents, stored by ordinal.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

enum class DeepLinkType {
    RMN_AGENT_CONNECTION,
    RMN_LDP
}
