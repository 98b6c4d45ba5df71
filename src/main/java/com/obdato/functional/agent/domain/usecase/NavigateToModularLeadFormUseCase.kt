package com.obdato.functional.agent.domain.usecase

/**
 * Use case for navigating to the modular lead form screen.
 */
interface NavigateToModularLeadFormUseCase {
    /**
     * Executes the use case to navigate to the modular lead form.
     */
    suspend operator fun invoke()
}
