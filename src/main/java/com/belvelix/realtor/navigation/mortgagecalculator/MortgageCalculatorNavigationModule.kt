package com.belvelix.realtor.navigation.mortgagecalculator

import com.belvelix.realtor.functional.navigation.RouteMatcher
import dagger.Binds
import dagger.Module

/**
 * Exposes MortgageCalculatorRouteMatcher to the dependency graph as a RouteMatcher.
 */
@Module
abstract class MortgageCalculatorNavigationModule {

    @Binds
    abstract fun bindMortgageCalculatorRouteMatcher(impl: MortgageCalculatorRouteMatcher): RouteMatcher

}
