/*
 * Declares one top-level string constant for code in this package.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

const val BRAND_EXPERIENCE = "core_android"
