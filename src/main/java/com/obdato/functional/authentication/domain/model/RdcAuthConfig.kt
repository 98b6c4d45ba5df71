/*
 * Auth settings; the environment name tags every analytics event.
 */
package com.obdato.functional.authentication.domain.model

import com.obdato.functional.authentication.enum_.Environment

data class RdcAuthConfig(
    val environment: Environment,
    val enableLogging: Boolean,
)
