/*
 * Builds the base create-search payload: a SavedSearch stamped with the current member id, the
 * resource type derived from the criteria and alerts turned off, plus the app client id.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.util.AndroidAppInfo;

class SaveSearchInput {
	
	SavedSearchesService.SavedSearch create;
	String client_id;
	
	static SaveSearchInput make(FormSearchCriteria searchCriteria){
		SaveSearchInput input = new SaveSearchInput();
        input.create = new SavedSearchesService.SavedSearch();
        input.create.member_id = "" + CurrentUserStore.getInstance().getMemberId();
        input.create.mapi_resource_type =  MapiResourceType.fromSearchCriteria(searchCriteria).getRawValue();
        // New saved searches start with alerts disabled.
        input.create.alert_frequency = "off";
        input.client_id = AndroidAppInfo.getInstance().getClientId();
        return input;
	}
}
