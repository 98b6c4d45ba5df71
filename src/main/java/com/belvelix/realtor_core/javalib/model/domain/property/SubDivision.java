package com.belvelix.realtor_core.javalib.model.domain.property;

import com.belvelix.realtor_core.javalib.model.domain.agent.Advertiser;

import java.io.Serializable;

/**
 * The subdivision of a new plan, with the advertiser that stands for it.
 */
public class SubDivision implements Serializable {

    private static final long serialVersionUID = 1L;

    private Advertiser advertiser;

    public Advertiser getAdvertiser() {
        return advertiser;
    }
}
