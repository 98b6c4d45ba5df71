/*
 * Defines string constants: short variant codes, a control code, a none code and one experiment
 * key.
 */
package com.belvelix.realtor.experimentation.constants

object ExperimentKeys {
    const val VARIANT_1 = "v1"
    const val VARIANT_2 = "v2"
    const val VARIANT_3 = "v3"
    const val VARIANT_4 = "v4"
    const val VARIANT_5 = "v5"
    const val CONTROL = "c"
    const val VARIANT_NONE = "n"
    const val SRP_SAVE_SEARCH_AA_TEST = "srp_save_search_aa_test"
}
