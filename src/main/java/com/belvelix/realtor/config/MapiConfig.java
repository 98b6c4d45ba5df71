/*
 * Reports the supported resource types by passing every MapiResourceType value, with a comma
 * separator, to Join.join.
 */
package com.belvelix.realtor.config;

import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType;
import com.belvelix.realtor.util.Join;

public class MapiConfig extends AbstractMapiConfig {

    @Override
    public String getSupportedMapiResourceTypes() {
        return Join.join(",", MapiResourceType.values());
    }
}
