/*
 * Immutable user snapshot passed to updateUser. Every field defaults to null, and the event
 * defaults to StartUp.
 */
package com.belvelix.realtor.user_provider_service.domain.model

import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus

data class User(
    val memberId: String? = null,
    val clientVisitorId: String? = null,
    val loginStatus: UserStatus? = null,
    val updateEvent: UpdateEvent = UpdateEvent.StartUp
)
