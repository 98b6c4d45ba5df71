/*
 * Declares the interface-to-implementation bindings that search code in a ViewModelComponent
 * resolves, plus one binding built by hand. Each @Binds method tells Dagger to serve a request for
 * the interface by constructing the named implementation through its own injectable constructor,
 * so no factory code is needed here. The single @Provides in the companion object is the
 * exception: it assembles the autocomplete tab bar use case from three injected parts. No binding
 * is scoped, so every injection point gets a fresh instance unless an implementation declares a
 * scope.
 */
package com.obdato.feature.search.di

import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManagerImp
import com.obdato.feature.search.domain.provider.SrpViewModeSourceImpl
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCase
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCaseImpl
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCaseImpl
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.GetCommuteOptionsUseCase
import com.obdato.feature.search.domain.usecase.GetCommuteOptionsUseCaseImpl
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCaseImpl
import com.obdato.feature.search.domain.usecase.FiltersListsTransformationUseCase
import com.obdato.feature.search.domain.usecase.FiltersListsTransformationUseCaseImpl
import com.obdato.feature.search.domain.usecase.FiltersTransformationUseCase
import com.obdato.feature.search.domain.usecase.FiltersTransformationUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetPopularRentalFiltersUseCase
import com.obdato.feature.search.domain.usecase.GetPopularRentalFiltersUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetBuilderPromotionsFilterUseCase
import com.obdato.feature.search.domain.usecase.GetBuilderPromotionsFilterUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarConfigUseCase
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarConfigUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarSelectedUseCase
import com.obdato.feature.search.domain.usecase.GetFiltersTabBarSelectedUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetListListingDetails
import com.obdato.feature.search.domain.usecase.GetListListingDetailsImpl
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCaseImpl
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCase
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCaseImpl
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCaseImpl
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCase
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCaseImpl
import com.obdato.feature.search.domain.usecase.SrpViewModeSource
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCaseImpl
import com.obdato.feature.search.domain.usecase.quickfilters.GetCurrentSearchFiltersForAppliedFiltersUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.GetSearchFiltersForAppliedFiltersUseCase
import com.obdato.feature.search.domain.usecase.AggregateGetAutoCompleteTabBarConfigUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetAiSearchAutoCompleteTabBarConfigUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetAutoCompleteTabBarConfigUseCase
import com.obdato.feature.search.domain.usecase.GetAutoCompleteTabBarConfigUseCaseImpl
import com.obdato.feature.search.domain.usecase.RestoreRentFiltersUseCase
import com.obdato.feature.search.domain.usecase.RestoreRentFiltersUseCaseImpl
import com.obdato.feature.search.domain.usecase.SaveRentFiltersUseCase
import com.obdato.feature.search.domain.usecase.SaveRentFiltersUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the search tab's use cases that its view model injects to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface SearchUseCaseModule {

    /**
     * Each interface may appear in only one binding across this component and its ancestors;
     * binding one of these again in another ViewModelComponent or SingletonComponent module fails
     * the build as a duplicate binding.
     */
    @Binds
    fun bindSearchFilterMapperManager(impl: SearchFilterMapperManagerImp): SearchFilterMapperManager

    @Binds
    fun bindSaveRentFiltersUseCase(impl: SaveRentFiltersUseCaseImpl): SaveRentFiltersUseCase

    @Binds
    fun bindRestoreRentFiltersUseCase(impl: RestoreRentFiltersUseCaseImpl): RestoreRentFiltersUseCase

    @Binds
    fun bindDismissedAppliedFiltersUseCase(impl: DismissedAppliedFiltersUseCaseImpl): DismissedAppliedFiltersUseCase

    /**
     * Bound in a view-model component, this implementation can inject only what this component or
     * its ancestors provide, such as the application context, not an activity.
     */
    @Binds
    fun bindOpenAppSettingsUseCase(impl: OpenAppSettingsUseCaseImpl): OpenAppSettingsUseCase

    @Binds
    fun bindGetSearchLocationTextUseCase(impl: GetSearchLocationTextUseCaseImpl): GetSearchLocationTextUseCase

    @Binds
    fun bindGenerateCombinedItemsUseCase(impl: GenerateCombinedItemsUseCaseImpl): GenerateCombinedItemsUseCase

    @Binds
    fun bindGetPopularRentalFiltersUseCase(impl: GetPopularRentalFiltersUseCaseImpl): GetPopularRentalFiltersUseCase

    @Binds
    fun bindApplyPopularRentalFilterUseCase(impl: ApplyPopularRentalFilterUseCaseImpl): ApplyPopularRentalFilterUseCase

    @Binds
    fun bindObserveSrpContextUseCase(impl: ObserveSrpContextUseCaseImpl): ObserveSrpContextUseCase

    /**
     * The implementation comes from the domain.provider package while the interface sits under
     * domain.usecase; the import alone decides which class serves it.
     */
    @Binds
    fun bindSrpViewModeSource(impl: SrpViewModeSourceImpl): SrpViewModeSource

    @Binds
    fun bindBuildChipDismissAnalyticsEventUseCase(impl: BuildChipDismissAnalyticsEventUseCaseImpl): BuildChipDismissAnalyticsEventUseCase

    /**
     * Being unscoped, if this implementation keeps paging state, that state lives in each injected
     * instance, and a second injection point starts fresh.
     */
    @Binds
    fun bindPaginateSrpListUseCase(impl: PaginateSrpListUseCaseImpl): PaginateSrpListUseCase

    @Binds
    fun bindGetQuickFilterPillsUseCase(impl: GetQuickFilterPillsUseCaseImpl): GetQuickFilterPillsUseCase

    /**
     * The implementation class does not follow its neighbours' Impl naming. Every injection of
     * GetSearchFiltersForAppliedFiltersUseCase in this component receives it, and swapping
     * implementations means changing only this parameter type.
     */
    @Binds
    fun bindGetSearchFiltersForAppliedFiltersUseCase(
        impl: GetCurrentSearchFiltersForAppliedFiltersUseCase,
    ): GetSearchFiltersForAppliedFiltersUseCase

    @Binds
    fun bindFiltersTransformationUseCase(impl: FiltersTransformationUseCaseImpl): FiltersTransformationUseCase

    @Binds
    fun bindFiltersListsTransformationUseCase(impl: FiltersListsTransformationUseCaseImpl): FiltersListsTransformationUseCase

    @Binds
    fun bindGetFiltersTabBarConfigUseCase(impl: GetFiltersTabBarConfigUseCaseImpl): GetFiltersTabBarConfigUseCase

    @Binds
    fun bindGetFiltersTabBarSelectedUseCase(impl: GetFiltersTabBarSelectedUseCaseImpl): GetFiltersTabBarSelectedUseCase

    @Binds
    fun bindGetListListingDetails(impl: GetListListingDetailsImpl): GetListListingDetails

    @Binds
    fun bindGetBuilderPromotionsFilterUseCase(impl: GetBuilderPromotionsFilterUseCaseImpl): GetBuilderPromotionsFilterUseCase

    @Binds
    fun bindGetCommuteOptionsUseCase(impl: GetCommuteOptionsUseCaseImpl): GetCommuteOptionsUseCase

    companion object {
        /** The autocomplete tabs: the AI search set or the default one, as the AI search flag says on each call. */
        @Provides
        fun provideGetAutoCompleteTabBarConfigUseCase(
            getAiSearchFeatureFlagUseCase: GetAiSearchFeatureFlagUseCase,
            defaultTabBarConfig: GetAutoCompleteTabBarConfigUseCaseImpl,
            aiSearchTabBarConfig: GetAiSearchAutoCompleteTabBarConfigUseCaseImpl,
        ): GetAutoCompleteTabBarConfigUseCase =
            AggregateGetAutoCompleteTabBarConfigUseCaseImpl(getAiSearchFeatureFlagUseCase, defaultTabBarConfig, aiSearchTabBarConfig)
    }
}
