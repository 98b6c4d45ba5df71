package com.obdato.feature.ftue.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Each subclass must pass its tracking Action, which stays private to this class.
 */
sealed class QuestionnaireAnalyticsActions (private val action: Action)
