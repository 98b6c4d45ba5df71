/*
 * Merges search criteria, view type and the searching flag into one Triple stream. A triple is
 * first emitted once criteria arrive, and later view-type or searching changes re-emit it with the
 * last known values.
 */
package com.belvelix.realtor.mylistings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.javalib.model.MyListingsViewType

class SearchCriteriaEventLiveData(
    searchCriteriaLiveData: LiveData<AbstractSearchCriteria>,
    viewTypeLiveData: LiveData<MyListingsViewType>,
    searchingLiveData: LiveData<Boolean>
) : MediatorLiveData<Triple<AbstractSearchCriteria, MyListingsViewType, Boolean?>>() {
    var abstractSearchCriteria: AbstractSearchCriteria? = null
    var viewType: MyListingsViewType = MyListingsViewType.LIST
    var searching: Boolean? = null

    init {
        addSource(searchCriteriaLiveData) {
            abstractSearchCriteria = it
            // Criteria changes always emit, even before the other sources report, so the triple
            // may carry the LIST default and a null searching flag.
            value = Triple(it, viewType, searching)
        }
        addSource(viewTypeLiveData) {
            viewType = it
            abstractSearchCriteria?.apply {
                value = Triple(this, it, searching)
            }
        }
        addSource(searchingLiveData) {
            searching = it
            abstractSearchCriteria?.apply {
                value = Triple(this, viewType, it)
            }
        }
    }
}
