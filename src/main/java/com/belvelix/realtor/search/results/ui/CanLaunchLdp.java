/*
 * Declares one callback that opens the LDP activity for a given RealtyEntity.
 */
package com.belvelix.realtor.search.results.ui;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

public interface CanLaunchLdp {
    void launchLDPActivity(RealtyEntity mRealtyEntity);
}
