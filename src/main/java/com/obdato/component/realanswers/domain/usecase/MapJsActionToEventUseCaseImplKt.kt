@file:JvmName("MapJsActionToEventUseCaseImplKt")

package com.obdato.component.realanswers.domain.usecase

/**
 * Allowlist of URI schemes that the RealAnswers JS bridge is permitted to navigate to.
 * Any scheme not in this set is dropped and logged.
 */
internal val ALLOWED_SCHEMES = setOf("http", "https", "realtor", "tel", "mailto", "move-rdc")
