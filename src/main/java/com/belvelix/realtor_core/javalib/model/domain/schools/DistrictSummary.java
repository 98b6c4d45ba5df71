package com.belvelix.realtor_core.javalib.model.domain.schools;

import com.belvelix.realtor_core.javalib.model.responses.School;

import java.io.Serializable;

/**
 * The district a school belongs to, copied from the school record.
 */
public class DistrictSummary implements Serializable {
    private String id;
    private String name;

    public DistrictSummary() {
    }

    public DistrictSummary(School.DistrictSummary district) {
        id = district.id;
        name = district.name;
    }
}
