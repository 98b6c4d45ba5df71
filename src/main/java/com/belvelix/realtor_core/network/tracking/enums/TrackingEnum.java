package com.belvelix.realtor_core.network.tracking.enums;

/**
 * A tracking enum is simply a label to describe part of an event based on a predefined vocabulary.
 */
public interface TrackingEnum {

}
