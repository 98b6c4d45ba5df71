/*
 * Empty interface with no methods, so it adds no behaviour of its own.
 */
package com.belvelix.javalib.model.domain.enums;

public interface ErrorCodeEnum {
}
