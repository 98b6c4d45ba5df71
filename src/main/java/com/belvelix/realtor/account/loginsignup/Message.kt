package com.belvelix.realtor.account.loginsignup

import androidx.annotation.StringRes
import java.util.UUID

/**
 * A dialog or toast text of the registration screens: a string resource, or plain text (a server's
 * message). The random uuid keeps equal messages apart, so each one is consumed by its uuid.
 */
data class Message(
    val uuid: UUID = UUID.randomUUID(),
    @StringRes val message: Int? = null,
    val stringMessage: String? = null,
)
