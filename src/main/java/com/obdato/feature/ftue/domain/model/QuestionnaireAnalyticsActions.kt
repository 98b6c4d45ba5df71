package com.obdato.feature.ftue.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Each subclass passes its tracking Action.
 */
sealed class QuestionnaireAnalyticsActions (open val action: Action)
