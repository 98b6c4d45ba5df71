package com.belvelix.realtor_core.javalib.model.domain.enums;

/**
 * Selector that exposes a home size in square feet through getSqFt.
 */
public interface CustomHomeSize extends SelectorEnum {
  Integer getSqFt();
}
