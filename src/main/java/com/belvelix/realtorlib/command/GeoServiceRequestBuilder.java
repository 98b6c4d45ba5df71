/*
 * Base for requests to the geo service, which sets the base URL from the environment setting, adds
 * fixed format, app and version parameters, and leaves client-info path parameters out.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public abstract class GeoServiceRequestBuilder extends ApiRequestBuilder {

    /**
     * Read from the environment settings under the key geo_service_url; subclasses append their
     * own service paths to it.
     */
    public static final EnvSetting.Value<String> GEO_SERVICE_URL = EnvSetting.getInstance().getValue(
            "geo_service_url");

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> queryParams = super.getQueryParams();
        // These three fixed parameters follow whatever the superclass added.
        queryParams.add(Pair.of("format", "json"));
        queryParams.add(Pair.of("app", "Mobile"));
        queryParams.add(Pair.of("v", "3"));
        return queryParams;
    }

    @Override
    protected String getBasePath() {
        return GEO_SERVICE_URL.getValue();
    }

    /**
     * Returning false keeps client-info segments out of the path, so subclasses can build it
     * directly from the base URL.
     */
    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

}
