/*
 * Wraps one building result together with paging metadata; the metadata is fixed at construction,
 * while the results holder stays a public, mutable field.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import com.belvelix.realtor_core.javalib.model.domain.MapiPagingMetadata;

import java.io.Serializable;

public class BuildingResponse implements Serializable {
    private final MapiPagingMetadata meta;

    public BuildingResponse(MapiPagingMetadata meta) {
        this.meta = meta;
    }

    public MapiPagingMetadata getMeta() {
        return meta;
    }

    public Results results;

    public static class Results {
        public Building building;
    }
}
