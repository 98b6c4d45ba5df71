/*
 * Sealed singleton signals to apply location criteria or to react to updated school criteria.
 */
package com.belvelix.realtor.search.state

sealed class SearchCriteriaState {
    object ApplyLocationCriteria : SearchCriteriaState()
    object OnSchoolSearchCriteriaUpdated : SearchCriteriaState()
}
