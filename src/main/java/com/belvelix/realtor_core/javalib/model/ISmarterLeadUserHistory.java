package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.RecentSearch;

import java.util.List;

/**
 * The user's recent searches and listing views that a lead carries as its user data
 * (LeadEvent.Payload.user_data). BuyRentSmarterLeadHistory implements it.
 */
public interface ISmarterLeadUserHistory {

    List<RecentSearch> getRecentSearch();

    List<RecentView> getRecentView();

    /**
     * Rebuilds the history of the member with this id (null when nobody is signed in).
     */
    void populate(String memberId);
}
