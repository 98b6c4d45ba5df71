/*
 * Key under which ExperimentationOverridable is stored in OverridingManager's map.
 */
package com.belvelix.realtor.test

const val EXPERIMENTATION_OVERRIDABLE = "experimentation_overridable"
