package com.obdato.functional.agent.domain.model

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/** Parameters for sending a chat message. */
data class SendChatMessageParams(
    val propertyInfo: RmnPropertyInfo,
    val source: ChatSource = ChatSource.LDP_PERSISTENT_FOOTER,
    val modalTriggerOverride: String? = null
)
