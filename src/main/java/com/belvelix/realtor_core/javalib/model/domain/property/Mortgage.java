/*
 * Carries a rates link, a mortgage estimate and a maintenance fee. The no-argument constructor
 * keeps the empty-string and Estimate.EMPTY defaults.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

public class Mortgage implements Serializable {
    public String rates_url = "";
    public Estimate estimate = Estimate.EMPTY;
    public String maintenance_fee = "";

    public Mortgage(String rates_url, Estimate estimate) {
        this.rates_url = rates_url;
        this.estimate = estimate;
    }

    public Mortgage() {

    }
}
