/*
 * Maps one repository and six feature-flag use-case interfaces to their implementations in the
 * application-wide Hilt component. Two of the interfaces come from the authentication core
 * package, so that code depends only on the interfaces while this module supplies the
 * implementations. The module class is internal, so its binding methods cannot be referenced
 * outside this Kotlin module, while Hilt still installs the module into the component graph.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.data.internal.repository.AuthRewriteExposureRepositoryImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetAuthRewriteEnabledSafeUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetAuthRewriteEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetSortByYearBuiltExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search.GetSavedSearchCleanupFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search.GetSavedSearchMigrationFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.repository.AuthRewriteExposureRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSortByYearBuiltExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesRedButtonFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetNewHomesRedButtonFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchCleanupFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("FunctionName")
@Module
@InstallIn(SingletonComponent::class)
internal abstract class UseCaseBindingModule {
    /**
     * Binding the exposure repository by interface lets any class in the graph request
     * AuthRewriteExposureRepository rather than its implementation class.
     */
    @Binds
    internal abstract fun bindAuthRewriteExposureRepository(
        implementation: AuthRewriteExposureRepositoryImpl
    ): AuthRewriteExposureRepository

    /**
     * The plain and the safe auth-rewrite checks are separate keys with separate implementations,
     * so injecting one never yields the other.
     */
    @Binds
    internal abstract fun bindGetAuthRewriteEnabledUseCase(
        implementation: GetAuthRewriteEnabledUseCaseImpl
    ): GetAuthRewriteEnabledUseCase

    @Binds
    internal abstract fun bindGetAuthRewriteEnabledSafeUseCase(
        implementation: GetAuthRewriteEnabledSafeUseCaseImpl
    ): GetAuthRewriteEnabledSafeUseCase

    /**
     * Saved-search cleanup and migration flags are bound independently, each to its own
     * implementation.
     */
    @Binds
    internal abstract fun bindGetSavedSearchCleanupFeatureFlagUseCase(
        implementation: GetSavedSearchCleanupFeatureFlagUseCaseImpl
    ): GetSavedSearchCleanupFeatureFlagUseCase

    @Binds
    internal abstract fun bindGetSavedSearchMigrationFeatureFlagUseCase(
        implementation: GetSavedSearchMigrationFeatureFlagUseCaseImpl
    ): GetSavedSearchMigrationFeatureFlagUseCase

    /**
     * This new-homes key is bound here rather than in the new-homes binding module; any installed
     * module may bind it, but only one may, or the component fails to build with a duplicate
     * binding.
     */
    @Binds
    internal abstract fun bindGetNewHomesRedButtonFeatureFlagUseCase(
        implementation: GetNewHomesRedButtonFeatureFlagUseCaseImpl
    ): GetNewHomesRedButtonFeatureFlagUseCase

    @Binds
    internal abstract fun bindGetSortByYearBuiltExperimentEnabledUseCase(
        implementation: GetSortByYearBuiltExperimentEnabledUseCaseImpl
    ): GetSortByYearBuiltExperimentEnabledUseCase


}
