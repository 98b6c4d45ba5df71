/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.belvelix.realtor_core.javalib.model.domain;

public abstract class DomainModelBase
{
}
