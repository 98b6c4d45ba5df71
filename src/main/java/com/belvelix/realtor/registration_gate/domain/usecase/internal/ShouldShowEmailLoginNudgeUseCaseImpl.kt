package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository
import com.belvelix.realtor.registration_gate.domain.usecase.ShouldShowEmailLoginNudgeUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase
import javax.inject.Inject

/**
 * Shows the login nudge only for users who aren't active, only when the email login
 * nudge experiment is on, and only while the repository still marks a nudge as pending.
 */
internal class ShouldShowEmailLoginNudgeUseCaseImpl @Inject constructor(
    private val repository: EmailLoginNudgeRepository,
    private val userStore: IUserStore,
    private val getEmailLoginNudgeExperimentUseCase: GetEmailLoginNudgeExperimentUseCase,
) : ShouldShowEmailLoginNudgeUseCase {

    /**
     * The checks run in order, so the experiment and the repository are consulted only for users
     * who are not active.
     */
    override suspend fun invoke(): Boolean = when {
        // Active users never see the nudge, whatever the experiment or the pending flag say.
        userStore.isActiveUser() -> false

        // Experiment is off: don't show, and leave the pending flag untouched.
        !getEmailLoginNudgeExperimentUseCase() -> false

        else -> repository.isPending()
    }
}
