/*
 * Takes a snapshot of an ISearch: run dates and view count, a SavedSearch.Query holding the
 * criteria as strings, optional flags that are set only when the search supplies them, and a
 * resource type name taken from the property status.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

import java.util.Date;

/**
 * A Recent Search domain object.
 */
public class RecentSearch {

  private static final boolean LIMIT_QUERY_FIELDS = true;
  public Date last_ran;
  public Date first_ran;
  public long items_viewed;
  public SavedSearch.Query query;
  public String mapi_resource_type;

  //-------------------------------------
  // Constructors
  //-------------------------------------

  public RecentSearch(ISearch search) {
    last_ran = search.getLastRunDate();
    first_ran = search.getFirstRunDate();
    items_viewed = search.getListingsViewed();
    query = getSavedSearchQuery(search);
    query.sort = search.getSort();

    // Only true is written; otherwise is_new_construction keeps the value the fresh query gave it.
    if (search.isNewConstruction()) {
      query.is_new_construction = "true";
    }

    // is_new_plan is set only when the search says false, and null or true leaves it unset.
    if (search.isNewPlan() != null && !search.isNewPlan()) {
      query.is_new_plan = "false";
    }

    // String.valueOf turns each value into its text, for example true into "true".
    if (search.getNoHoaFee() != null) {
      query.no_hoa_fee = String.valueOf(search.getNoHoaFee());
    }

    if (search.getHoaMaxFee() != null) {
      query.hoa_fee_max = String.valueOf(search.getHoaMaxFee());
    }

    if (search.getHoaFeeOptional() != null) {
      query.hoa_fee_optional = String.valueOf(search.getHoaFeeOptional());
    }

    // Enum.valueOf throws IllegalArgumentException when a non-null status is not a
    // PropertyResourceType constant. "for_rent" maps to rental, "not_for_sale" to not_for_sale,
    // and null or any other accepted status falls through to for_sale.
    boolean propResourceTypeRent = search.getPropStatus() != null &&
        PropertyResourceType
            .valueOf(search.getPropStatus())
            .equals(PropertyResourceType.for_rent)
        ? true
        : false;

    if (propResourceTypeRent) {
      mapi_resource_type = PropertyResourceType.rental.name();
    } else if (PropertyStatus.not_for_sale.name().equals(search.getPropStatus())) {
      mapi_resource_type = PropertyResourceType.not_for_sale.name();
    } else {
      mapi_resource_type = PropertyResourceType.for_sale.name();
    }
  }

  private SavedSearch.Query getSavedSearchQuery(ISearch search) {
    SavedSearch.Query query = new SavedSearch.Query();

    query.city = search.getCity();
    query.postal_code = search.getZipCode();
    query.state_code = search.getStateCode();
    // Criteria are stored as text, so a minimum price of 250000 becomes "250000".
    query.price_min = String.valueOf(search.getPriceMin());
    query.price_max = String.valueOf(search.getPriceMax());
    query.beds_min = String.valueOf(search.getBedsMin());
    query.beds_max = String.valueOf(search.getBedsMax());
    query.prop_type = search.getPropType();
    query.sort = search.getSort();

    return query;
  }
}
