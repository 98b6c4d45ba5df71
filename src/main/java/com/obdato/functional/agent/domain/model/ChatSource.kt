/*
 * Fixed set of three origins a chat can be tagged with.
 */
package com.obdato.functional.agent.domain.model

enum class ChatSource {
    SRP,
    LDP_PERSISTENT_FOOTER,
    MY_LISTINGS
}
