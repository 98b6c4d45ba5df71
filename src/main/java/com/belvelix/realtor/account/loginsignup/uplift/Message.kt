/*
 * A message id tagged with a random UUID so each one can be consumed on its own.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import java.util.UUID

data class Message(
    val uuid: UUID = UUID.randomUUID(),
    val message: Int
)
