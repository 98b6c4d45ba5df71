/*
 * Builds the saved-resources list request over SSL for the signed-in member. It adds the member id
 * and the raw values of the resource types to the inherited query parameters.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Pair;

import java.util.List;

class GetResRequestBuilder extends MapiServiceRequestBuilder {

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        // The member id is read from the current user store each time the parameters are built,
        // not when the builder is created.
        params.add(new Pair("member_id", CurrentUserStore.getInstance().getMemberId() + ""));
        params.add(new Pair("mapi_resource_type", MapiResourceType.getAllRawValues()));
        return params;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/savedresources/v2/list/";
    }

    @Override
    protected boolean isSsl() {
        return true;
    }

}
