/*
 * Wires registration-gate, email-login-nudge and user-management interfaces to their
 * implementations in the Hilt singleton component through @Binds. Each method maps one
 * implementation to one interface, and Dagger generates the delegation, so no method has a body.
 * The saved-search and saved-listing gate use cases each have two implementations, kept apart by
 * the LegacyRegistrationGate and FOTCRegistrationGate qualifiers, so an injection site picks one
 * by annotating its parameter. No binding here carries a scope annotation, so whether instances
 * are shared depends only on the implementation classes; UserManagementRepositoryImpl, for
 * example, is unscoped and is created anew for each injection.
 */
package com.belvelix.realtor.di

import com.belvelix.realtor.account.UserManagement
import com.belvelix.realtor.data.repository.UserManagementRepository
import com.belvelix.realtor.data.repository.internal.UserManagementRepositoryImpl
import com.belvelix.realtor.registration_gate.data.repository.internal.EmailLoginNudgeRepositoryImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.BuildRegistrationGateTrackingParamsUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.CheckEmailLoginNudgeDeepLinkUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.ClearEmailLoginNudgeFlagUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetRegistrationGateForSavedListingUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetRegistrationGateForSavedSearchUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetSearchRegistrationGateForSavedListingUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetSearchRegistrationGateForSavedSearchUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.RegistrationGateExperimentUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.ShouldShowEmailLoginNudgeUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.TrackRegistrationGateExposureEventUseCaseImpl
import com.belvelix.realtor_core.domain.IUserManagement
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface FTUEModule {
    @LegacyRegistrationGate
    @Binds
    fun bindGetRegistrationGateForSavedSearchUseCase(
        impl: GetRegistrationGateForSavedSearchUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase

    @LegacyRegistrationGate
    @Binds
    fun bindGetRegistrationGateForSavedListingUseCase(
        impl: GetRegistrationGateForSavedListingUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase

    /**
     * Same return type as the legacy saved-search binding; only the qualifier keeps the two keys
     * apart, so giving both the same qualifier would fail the Dagger build with a duplicate
     * binding.
     */
    @FOTCRegistrationGate
    @Binds
    fun bindGetSearchRegistrationGateForSavedSearchUseCase(
        impl: GetSearchRegistrationGateForSavedSearchUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase

    @FOTCRegistrationGate
    @Binds
    fun bindGetSearchRegistrationGateForSavedListingUseCase(
        impl: GetSearchRegistrationGateForSavedListingUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase

    /**
     * From here on the bindings carry no qualifier, so each interface has a single implementation
     * and is injected without annotation.
     */
    @Binds
    fun bindRegistrationGateExperimentUseCase(
        impl: RegistrationGateExperimentUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase

    @Binds
    fun bindBuildRegistrationGateTrackingParamsUseCase(
        impl: BuildRegistrationGateTrackingParamsUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.BuildRegistrationGateTrackingParamsUseCase

    @Binds
    fun bindTrackRegistrationGateExposureEvent(
        impl: TrackRegistrationGateExposureEventUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase

    @Binds
    fun bindEmailLoginNudgeRepository(
        impl: EmailLoginNudgeRepositoryImpl
    ): com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository

    @Binds
    fun bindShouldShowEmailLoginNudgeUseCase(
        impl: ShouldShowEmailLoginNudgeUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.ShouldShowEmailLoginNudgeUseCase

    @Binds
    fun bindCheckEmailLoginNudgeDeepLinkUseCase(
        impl: CheckEmailLoginNudgeDeepLinkUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.CheckEmailLoginNudgeDeepLinkUseCase

    @Binds
    fun bindClearEmailLoginNudgeFlagUseCase(
        impl: ClearEmailLoginNudgeFlagUseCaseImpl
    ): com.belvelix.realtor.registration_gate.domain.usecase.ClearEmailLoginNudgeFlagUseCase

    @Binds
    fun bindsUserManagementRepository(
        userManagementRepository: UserManagementRepositoryImpl,
    ): UserManagementRepository

    /**
     * Lets code that only knows IUserManagement receive UserManagement; Dagger must be able to
     * supply UserManagement itself for this binding to compile.
     */
    @Binds
    fun bindsUserManagement(
        userManagement: UserManagement,
    ): IUserManagement
}
