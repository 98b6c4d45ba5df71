package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * The data provider (data_provider) of a listing detail.
 */
public class DataProvider implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
