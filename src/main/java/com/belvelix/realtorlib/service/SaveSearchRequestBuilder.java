/*
 * Builds the HTTPS POST that creates a saved search at "/savedsearches/v3/createsearch/".
 * getPostBody starts from SaveSearchInput.make, lets FormSearchCriteriaSerializer fill the
 * remaining fields of the SavedSearch from the criteria and title, then serializes the result with
 * Gson and logs it at debug level.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.FormSearchCriteriaSerializer;

class SaveSearchRequestBuilder extends MapiServiceRequestBuilder {

    /**
     * Uses ApiGateway's class name, so these log lines carry the gateway's tag rather than this
     * class's.
     */
    static final String LOG_TAG = ApiGateway.class.getSimpleName();

    private FormSearchCriteria searchCriteria;
    private String title;

	SaveSearchRequestBuilder(FormSearchCriteria searchCriteria, String title) {
		this.searchCriteria = searchCriteria;
        this.title = title;
	}

	@Override
    public String getPostBody() throws ApiRequestBuilder.BuildException {
		SaveSearchInput input = SaveSearchInput.make(searchCriteria);        
        // Writes into input.create in place. A false result aborts with BuildException, so no body
        // is produced and no request is built.
        boolean succeeded = FormSearchCriteriaSerializer.setSavedResource(searchCriteria, title, input.create);
        if (!succeeded) {
            throw new ApiRequestBuilder.BuildException("SavedSearchesService.SaveRequestBuilder - Fail to build POST body for " + title);
        }
		Gson gson = new Gson();
        String postBody = gson.toJson(input);
        // Logs the full request body at debug level.
        Logger.d(LOG_TAG, postBody);
		return postBody;
	}

	@Override
	protected String getBasePath() {
        return super.getBasePath() + "/savedsearches/v3/createsearch/";
	}

    @Override
    protected boolean isSsl() {
        return true;
    }

}
