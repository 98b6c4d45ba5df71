package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;

import java.util.List;

/**
 * Removes the given saved resources. The body has the same shape as a save; only the path
 * differs.
 */
class UnsaveResRequestBuilder extends MapiServiceRequestBuilder {

    private List<SavedListingsService.SrsResource> resourceList;

	UnsaveResRequestBuilder(List<SavedListingsService.SrsResource> resourceList) {
		this.resourceList = resourceList;
	}

	@Override
    public String getPostBody() {
		return new Gson().toJson(SaveResInput.make(resourceList));
	}

	@Override
	protected String getBasePath() {
        return super.getBasePath() + "/savedresources/v2/delete/";
	}

    @Override
    protected boolean isSsl() {
        return true;
    }

}
