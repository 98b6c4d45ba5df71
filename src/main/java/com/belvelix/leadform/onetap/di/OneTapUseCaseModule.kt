/*
 * Hilt module in the singleton component that binds four one-tap use-case interfaces to their
 * implementations, so code that injects an interface receives the matching implementation class.
 */
package com.belvelix.leadform.onetap.di

import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCase
import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCaseImpl
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCase
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCaseImpl
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeAttributionUseCase
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeDisclaimerAttributionUseCaseImpl
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCase
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class OneTapUseCaseModule {

    /**
     * Callers that ask for GetSimilarHomeAttributionUseCase get
     * GetSimilarHomeDisclaimerAttributionUseCaseImpl, whose name differs from the interface's.
     */
    @Binds
    abstract fun bindGetSimilarHomeAttributionUseCase(
        impl: GetSimilarHomeDisclaimerAttributionUseCaseImpl
    ): GetSimilarHomeAttributionUseCase

    @Binds
    abstract fun bindSubmitMassLeadsUseCase(
        impl: SubmitMassLeadsUseCaseImpl
    ): SubmitMassLeadsUseCase

    @Binds
    abstract fun bindBuildMassLeadStatusModelUseCase(
        impl: BuildMassLeadStatusModelUseCaseImpl
    ): BuildMassLeadStatusModelUseCase

    /**
     * GetMassLeadCountUseCaseImpl has no scope annotation, so each injection gets a new instance.
     */
    @Binds
    abstract fun bindGetMassLeadCountUseCase(
        impl: GetMassLeadCountUseCaseImpl
    ): GetMassLeadCountUseCase
}
