/*
 * Builds the HTTPS POST that creates or updates saved resources at
 * "/savedresources/v2/createorupdate/", with a body that is the Gson form of SaveResInput.make.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;

import java.util.List;

class SaveResRequestBuilder extends MapiServiceRequestBuilder {

    private List<SavedListingsService.SrsResource> resourceList;

	SaveResRequestBuilder(List<SavedListingsService.SrsResource> resourceList) {
		this.resourceList = resourceList;
	}

	@Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
		// make writes member_id and mapi_resource_type into the caller's resource objects, not
		// into copies.
		SaveResInput input = SaveResInput.make(resourceList);
		Gson gson = new Gson();
		return gson.toJson(input);
	}

	@Override
	protected String getBasePath() {
        return super.getBasePath() + "/savedresources/v2/createorupdate/";
	}

    @Override
    protected boolean isSsl() {
        return true;
    }

}
