/*
 * Maps each authentication interface to the implementation class Dagger should construct for it,
 * across the whole application because the module is installed in SingletonComponent. Every member
 * is an abstract @Binds function, so the interface is never instantiated and no body runs; Dagger
 * routes each request for a return type to the parameter type's own binding. Each implementation
 * therefore needs a binding of its own, typically an @Inject constructor, and any scope it carries
 * applies to the interface as well. Two implementations, RdcAuthImpl and RDCLoginManager, each
 * back two interfaces.
 */
package com.obdato.functional.authentication.di

import com.obdato.functional.authentication.ILoginProvider
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.RdcAuthInitializer
import com.obdato.functional.authentication.data.datasource.LoginAgainEventSource
import com.obdato.functional.authentication.data.datasource.LoginAgainEventSourceImpl
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.data.repository.internal.AuthRepositoryImpl
import com.obdato.functional.authentication.data.repository.internal.SessionRepositoryImpl
import com.obdato.functional.authentication.data.repository.internal.TokenRepositoryImpl
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.internal.RDCLoginManager
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.observability.internal.AuthObservabilityImpl
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoderImpl
import com.obdato.functional.authentication.domain.usecase.ApplyRestoredSessionUseCase
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase
import com.obdato.functional.authentication.domain.usecase.CreateGuestSessionUseCase
import com.obdato.functional.authentication.domain.usecase.DeleteAccountUseCase
import com.obdato.functional.authentication.domain.usecase.GetAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.GetAuthStateUseCase
import com.obdato.functional.authentication.domain.usecase.GetRefreshTokenUseCase
import com.obdato.functional.authentication.domain.usecase.GetValidAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.IsAccessTokenExpiredUseCase
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import com.obdato.functional.authentication.domain.usecase.RestoreAuthSessionUseCase
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase
import com.obdato.functional.authentication.domain.usecase.SignInUseCase
import com.obdato.functional.authentication.domain.usecase.SignOutUseCase
import com.obdato.functional.authentication.domain.usecase.SignUpUseCase
import com.obdato.functional.authentication.domain.usecase.TempLegacyTokenBootstrapUseCase
import com.obdato.functional.authentication.domain.usecase.ValidateEmailAndPasswordUseCase
import com.obdato.functional.authentication.domain.usecase.ValidateEmailUseCase
import com.obdato.functional.authentication.domain.usecase.ValidatePasswordUseCase
import com.obdato.functional.authentication.domain.usecase.internal.ApplyRestoredSessionUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.ClearTokensUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.CreateGuestSessionUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.DeleteAccountUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.GetAccessTokenUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.GetAuthStateUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.GetRefreshTokenUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.GetValidAccessTokenUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.IsAccessTokenExpiredUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.RefreshTokenUseCase
import com.obdato.functional.authentication.domain.usecase.internal.RefreshTokenUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.RequestLoginAgainUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.RestoreAuthSessionUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.SeedTokensUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.SignInUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.SignOutUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.SignUpUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.TempLegacyTokenBootstrapUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.ValidateEmailAndPasswordUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.ValidateEmailUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.ValidatePasswordUseCaseImpl
import com.obdato.functional.authentication.internal.RdcAuthImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the authentication interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface AuthenticationBindingModule {

    /**
     * Declaration order is irrelevant because Dagger resolves the graph at build time, so new
     * members can go anywhere in this interface.
     */
    @Binds
    fun bindClearTokensUseCase(impl: ClearTokensUseCaseImpl): ClearTokensUseCase

    /**
     * RdcAuthImpl also backs RdcAuthInitializer below; whether both interfaces receive one shared
     * object depends on how RdcAuthImpl itself is scoped.
     */
    @Binds
    fun bindRdcAuth(impl: RdcAuthImpl): RdcAuth

    /**
     * Lets callers depend on RdcAuthInitializer alone while the same implementation class also
     * serves RdcAuth.
     */
    @Binds
    fun bindRdcAuthInitializer(impl: RdcAuthImpl): RdcAuthInitializer

    /**
     * Removing any of these functions turns every injection of its interface into a
     * missing-binding build error rather than a runtime failure.
     */
    @Binds
    fun bindRequestLoginAgainUseCase(impl: RequestLoginAgainUseCaseImpl): RequestLoginAgainUseCase

    @Binds
    fun bindSeedTokensUseCase(impl: SeedTokensUseCaseImpl): SeedTokensUseCase

    @Binds
    fun bindApplyRestoredSessionUseCase(impl: ApplyRestoredSessionUseCaseImpl): ApplyRestoredSessionUseCase

    @Binds
    fun bindDeleteAccountUseCase(impl: DeleteAccountUseCaseImpl): DeleteAccountUseCase

    @Binds
    fun bindGetAuthStateUseCase(impl: GetAuthStateUseCaseImpl): GetAuthStateUseCase

    /**
     * A second binding for LoginAgainEventSource anywhere in SingletonComponent would be rejected
     * as a duplicate binding at build time.
     */
    @Binds
    fun bindLoginAgainEventSource(impl: LoginAgainEventSourceImpl): LoginAgainEventSource

    @Binds
    fun bindSignOutUseCase(impl: SignOutUseCaseImpl): SignOutUseCase

    @Binds
    fun bindTempLegacyTokenBootstrapUseCase(impl: TempLegacyTokenBootstrapUseCaseImpl): TempLegacyTokenBootstrapUseCase

    /**
     * TokenRepository, SessionRepository and AuthRepository come from data.repository, with
     * implementations in its internal subpackage; each needs its own line because Dagger never
     * infers an implementation from an interface.
     */
    @Binds
    fun bindTokenRepository(impl: TokenRepositoryImpl): TokenRepository

    @Binds
    fun bindSessionRepository(impl: SessionRepositoryImpl): SessionRepository

    @Binds
    fun bindAuthTokenDecoder(impl: AuthTokenDecoderImpl): AuthTokenDecoder

    /**
     * GetAccessTokenUseCase, GetValidAccessTokenUseCase and IsAccessTokenExpiredUseCase are
     * distinct types, so each is bound separately, and injecting one never supplies another.
     */
    @Binds
    fun bindGetAccessTokenUseCase(impl: GetAccessTokenUseCaseImpl): GetAccessTokenUseCase

    @Binds
    fun bindGetRefreshTokenUseCase(impl: GetRefreshTokenUseCaseImpl): GetRefreshTokenUseCase

    @Binds
    fun bindGetValidAccessTokenUseCase(impl: GetValidAccessTokenUseCaseImpl): GetValidAccessTokenUseCase

    @Binds
    fun bindIsAccessTokenExpiredUseCase(impl: IsAccessTokenExpiredUseCaseImpl): IsAccessTokenExpiredUseCase

    @Binds
    fun bindAuthObservability(impl: AuthObservabilityImpl): AuthObservability

    /**
     * Unlike the other use cases, RefreshTokenUseCase is imported, interface and implementation
     * alike, from the domain.usecase.internal package.
     */
    @Binds
    fun bindRefreshTokenUseCase(impl: RefreshTokenUseCaseImpl): RefreshTokenUseCase

    @Binds
    fun bindRestoreAuthSessionUseCase(impl: RestoreAuthSessionUseCaseImpl): RestoreAuthSessionUseCase

    @Binds
    fun bindSignUpUseCase(impl: SignUpUseCaseImpl): SignUpUseCase

    /**
     * The parameter type must be a subtype of the return type; Dagger checks this at build time.
     */
    @Binds
    fun bindSignInUseCase(impl: SignInUseCaseImpl): SignInUseCase

    @Binds
    fun bindCreateGuestSessionUseCase(impl: CreateGuestSessionUseCaseImpl): CreateGuestSessionUseCase

    @Binds
    fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    /**
     * RDCLoginManager backs both IRDCLoginManager and ILoginProvider in the next function, the
     * same arrangement as RdcAuthImpl above.
     */
    @Binds
    fun bindRDCLoginManager(impl: RDCLoginManager): IRDCLoginManager

    /**
     * Callers injecting ILoginProvider and IRDCLoginManager share one object only if
     * RDCLoginManager is scoped.
     */
    @Binds
    fun bindLoginProvider(impl: RDCLoginManager): ILoginProvider

    /**
     * The combined validator gets its own binding apart from ValidateEmailUseCase and
     * ValidatePasswordUseCase, so injecting it yields ValidateEmailAndPasswordUseCaseImpl rather
     * than the two single-field implementations.
     */
    @Binds
    fun bindValidateEmailAndPasswordUseCase(impl: ValidateEmailAndPasswordUseCaseImpl): ValidateEmailAndPasswordUseCase

    @Binds
    fun bindValidateEmailUseCase(impl: ValidateEmailUseCaseImpl): ValidateEmailUseCase

    /**
     * Function names are free to choose because Dagger keys bindings by return type, so renaming a
     * function changes nothing at injection sites.
     */
    @Binds
    fun bindValidatePasswordUseCase(impl: ValidatePasswordUseCaseImpl): ValidatePasswordUseCase
}
