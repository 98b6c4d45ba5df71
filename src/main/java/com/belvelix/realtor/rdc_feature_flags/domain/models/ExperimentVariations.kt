/*
 * Top-level string constants naming experiment variations, importable without any enclosing
 * object.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

const val VARIATION_C = "c"

const val VARIATION_OFF = "off"

const val VARIATION_V1 = "v1"
const val VARIATION_V2 = "v2"
