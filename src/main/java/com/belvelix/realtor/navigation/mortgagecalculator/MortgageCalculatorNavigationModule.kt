/*
 * Registers the mortgage calculator route matcher with Hilt's singleton component, adding it to
 * the injected set of RouteMatcher implementations rather than replacing any matcher other modules
 * contribute.
 */
package com.belvelix.realtor.navigation.mortgagecalculator

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class MortgageCalculatorNavigationModule {

    @Binds
    @IntoSet
    abstract fun bindMortgageCalculatorRouteMatcher(impl: MortgageCalculatorRouteMatcher): RouteMatcher

}
