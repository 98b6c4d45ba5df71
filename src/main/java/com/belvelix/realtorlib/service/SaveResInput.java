/*
 * Builds the save payload: make attaches the app client id and stamps each resource in place with
 * the current member id and the raw string of its resource type.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.AndroidAppInfo;

import java.util.List;

class SaveResInput {
	
	List<SavedListingsService.SrsResource> resources;
	String client_id;
	
	static SaveResInput make(List<SavedListingsService.SrsResource> resources){
		SaveResInput input = new SaveResInput();
		input.resources = resources;		
		input.client_id = AndroidAppInfo.getInstance().getClientId();			
		// String concatenation turns the member id into text, for example 42 becomes "42".
		String memberId = "" + CurrentUserStore.getInstance().getMemberId();
		for (SavedListingsService.SrsResource r : resources) {
			r.member_id = memberId;
			// mapiResourceType must already be set on each resource, for example by applyIdItem,
			// since getRawValue is called on it.
			r.mapi_resource_type = r.mapiResourceType.getRawValue();
		}
		return input;
	}
}
