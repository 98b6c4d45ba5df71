/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.belvelix.realtor.di;

public abstract class FlavorfulInjectionContributors {}
