package com.belvelix.leadform.navigation

import com.belvelix.realtor.functional.navigation.RouteMatcher

abstract class LeadFormNavigationModule {
    /**
     * Makes LeadFormRouteMatcher available wherever a RouteMatcher is requested.
     */
    abstract fun bindAgentRouteMatcher(impl: LeadFormRouteMatcher): RouteMatcher
}
