/*
 * Supplies the registration gate experiment config synchronously through an invoke operator.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateExperimentConfig

interface RegistrationGateExperimentUseCase {
    operator fun invoke(): RegistrationGateExperimentConfig
}
