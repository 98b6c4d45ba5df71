/*
 * Builds a MapiManager wired to the mock gateway implementations instead of live ones.
 */
package com.belvelix.javalib.service.mapi;

import com.belvelix.network.mocks.MockApiGateway;
import com.belvelix.network.mocks.MockAwsMapiTrackingGateway;

public class MockMapiManager extends MapiManager {
    public MockMapiManager() {
        super(new MockApiGateway(), new MockAwsMapiTrackingGateway());
    }
}
