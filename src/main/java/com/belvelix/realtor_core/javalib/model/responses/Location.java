package com.belvelix.realtor_core.javalib.model.responses;

import java.io.Serializable;

/**
 * Postal location of a school or district record.
 */
public class Location implements Serializable {
    public String postal_code;
    public String state;
    public String county;
    public String city;
    public String street;
}
