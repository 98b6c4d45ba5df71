package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.AndroidAppInfo;

import java.util.List;

/**
 * Body of a saved-search delete, in the shape of SaveResInput: the entries with the member id and
 * the raw resource type, and the client id.
 */
class UnsaveSearchInput {

	static class Entry {
		String id;
		String member_id;
		String mapi_resource_type;
		transient MapiResourceType mapiResourceType;
	}

	List<Entry> searches;
	String client_id;

	/**
	 * Changes the caller's entries: each one gets the current member id and the raw value of its
	 * mapiResourceType, which must be non-null.
	 */
	static UnsaveSearchInput make(List<Entry> entries) {
		UnsaveSearchInput input = new UnsaveSearchInput();
		input.searches = entries;
		input.client_id = AndroidAppInfo.getInstance().getClientId();
		String memberId = "" + CurrentUserStore.getInstance().getMemberId();
		for (Entry entry : entries) {
			entry.member_id = memberId;
			entry.mapi_resource_type = entry.mapiResourceType.getRawValue();
		}
		return input;
	}
}
