/*
 * Enumerates the three sources a tour request can be tagged with.
 */
package com.obdato.functional.agent.domain.model

enum class RequestTourSource {
    SRP,
    OPEN_HOUSE,
    LDP_PERSISTENT_FOOTER,
}
