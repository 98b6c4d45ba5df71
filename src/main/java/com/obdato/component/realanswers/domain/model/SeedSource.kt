/*
 * Marks whether a clicked seed came from the page or from the chat.
 */
package com.obdato.component.realanswers.domain.model

enum class SeedSource {
    PAGE,
    CHAT
}
