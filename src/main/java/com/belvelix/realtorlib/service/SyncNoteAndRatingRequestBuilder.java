package com.belvelix.realtorlib.service;

import java.util.List;

/**
 * Sends the notes and ratings of saved resources through the same create-or-update call as a
 * save, so its replies are read by SaveResCallbacks.
 */
class SyncNoteAndRatingRequestBuilder extends SaveResRequestBuilder {

	SyncNoteAndRatingRequestBuilder(List<SavedListingsService.SrsResource> resourceList) {
		super(resourceList);
	}

}
