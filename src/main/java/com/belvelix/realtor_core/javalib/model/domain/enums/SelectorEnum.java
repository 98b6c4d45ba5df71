/*
 * Marker interface with no methods; PropertyTypeSale implements it.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

public interface SelectorEnum {}
