package com.belvelix.realtor_core.javalib.model.domain;

import java.io.Serializable;

/**
 * A phone number of an advertiser, school or district, with its type (e.g. "fax", which
 * advertisers leave out of their phone list).
 */
public class Phone implements Serializable {

    private static final long serialVersionUID = 1L;

    public String number;

    public String type;

    public Phone(String number) {
        this.number = number;
    }

    public Phone(String type, String number) {
        this.type = type;
        this.number = number;
    }
}
