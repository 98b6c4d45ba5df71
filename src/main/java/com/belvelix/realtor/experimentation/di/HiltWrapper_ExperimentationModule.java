/*
 * An empty final class with no members and no behaviour.
 */
package com.belvelix.realtor.experimentation.di;

public final class HiltWrapper_ExperimentationModule {
}
