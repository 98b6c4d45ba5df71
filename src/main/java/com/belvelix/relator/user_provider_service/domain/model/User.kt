/*
 * Current user snapshot; every field is nullable, so an update can carry only some of them.
 */
package com.belvelix.relator.user_provider_service.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus

data class User(
  val memberId: String?,
  val clientVisitorId: String?,
  val loginStatus: UserStatus?,
)
