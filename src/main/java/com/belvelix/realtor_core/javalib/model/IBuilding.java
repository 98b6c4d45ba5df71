package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.browsemodule.BrowseModulesResponse;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

import java.util.Map;

/**
 * A whole building read as a listing detail, with its units, stories and unit lists by status.
 */
public interface IBuilding extends ListingDetail {

    BrowseModulesResponse.BrowseModuleRealtyEntities getBuildUnitsByStatus(PropertyStatus status);

    Map<String, String> getTrackingParams();

    Integer getStories();

    Integer getUnits();

    boolean isCoStarListing();

    Address getSlugAddress();

    LeadFormsData[] getLeadFormData();
}
