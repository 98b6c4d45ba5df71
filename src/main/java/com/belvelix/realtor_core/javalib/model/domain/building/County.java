package com.belvelix.realtor_core.javalib.model.domain.building;

import java.io.Serializable;

/**
 * A plain holder with public mutable fields. The constructor stores its arguments as given,
 * without checks.
 */
public class County implements Serializable {

    public String state_code;
    public String fips;
    public String name;

    /**
     * Keeps track of the state abbreviation, fips code, and county name.
     */
    public County(String state_code, String fips, String name) {
        this.state_code = state_code;
        this.fips = fips;
        this.name = name;
    }

}
