package com.belvelix.realtor_core.javalib.model.domain.enums;

/**
 * Marker interface for an Enum representing a specific error code.
 */
public interface ErrorCodeEnum {

}
