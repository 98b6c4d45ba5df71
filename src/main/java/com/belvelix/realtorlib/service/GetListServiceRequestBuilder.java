/*
 * Builds requests for the MLS boards list endpoint by appending its path to the inherited base
 * path.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;

class GetListServiceRequestBuilder extends MapiServiceRequestBuilder {

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/find/v1/mlsboards/";
    }

}
