/*
 * Wraps one RealtyEntity, set once at construction and never reassigned, so it can be passed
 * around as a message value.
 */
package com.belvelix.androidlib.search.views;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

public class RequestMoreInfoOnPropertyMessage {

    private final RealtyEntity realtyEntity;

    public RequestMoreInfoOnPropertyMessage(RealtyEntity realtyEntity) {

        this.realtyEntity = realtyEntity;
    }
}
