/*
 * Sealed save-search outcomes: plain creation, creation behind a registration gate tagged with an
 * ActivityActionEnum, and an unsave message with optional criteria.
 */
package com.belvelix.realtor.search.state

import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum

sealed class SaveSearchHelperState {
    data object CreateAndLaunch : SaveSearchHelperState()
    /**
     * Plain classes rather than data classes, so two instances with equal fields still compare
     * unequal.
     */
    class RegistrationGateCreateAndLaunch(val activityActionEnum: ActivityActionEnum) : SaveSearchHelperState()
    class UnsaveSearchSuccessMessage(val searchCriteria: FormSearchCriteria? = null): SaveSearchHelperState()
}
