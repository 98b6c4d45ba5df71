/*
 * Supplies a query path made of the inherited base path followed by the find reports endpoint.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;

class CommunityServiceConnector extends MapiServiceRequestBuilder {

    public String getQueryPath() {
        return super.getBasePath() + "/find/v1/reports/";
    }
}
