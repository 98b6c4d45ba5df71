/*
 * Groups a building's address with its county and borough records.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import com.belvelix.realtor_core.javalib.model.domain.Address;

import java.io.Serializable;

public class BuildingLocation implements Serializable {
    public Address address;
    public County county;
    public Borough borough;
}
