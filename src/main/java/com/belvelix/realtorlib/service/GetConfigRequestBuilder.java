/*
 * Builds the server config request. Query parameters add platform=android to the inherited ones.
 * The path adds a string resource to the inherited base path and reads it through the application
 * instance on each call.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

class GetConfigRequestBuilder extends MapiServiceRequestBuilder {
    @Override
 protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> queryParams = super.getQueryParams();
        queryParams.add(new Pair<String, String>("platform", "android"));
        return queryParams;
    }

 @Override
 protected String getBasePath() {
        // The path comes from a resource rather than a constant, so it can change without code
        // edits.
        return super.getBasePath() + RealtorBaseApplication.getInstance().getResources().getString(R.string.mapi_appcontrol_path);
    }

}
