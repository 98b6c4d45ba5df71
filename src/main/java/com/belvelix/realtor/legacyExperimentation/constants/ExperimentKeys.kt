/*
 * Holds the string keys for a legacy experiment and for its variants, from control through five
 * numbered variants and none.
 */
package com.belvelix.realtor.legacyExperimentation.constants

object ExperimentKeys {

    /** Predefined experiment keys **/

    const val CONTROL = "c"
    const val SRP_SAVE_SEARCH_AA_TEST = "srp_save_search_aa_test"

    const val VARIANT_1 = "v1"
    const val VARIANT_2 = "v2"
    const val VARIANT_3 = "v3"
    const val VARIANT_4 = "v4"
    const val VARIANT_5 = "v5"
    /**
     * Like CONTROL, this is a single-letter value, not a v-number.
     */
    const val VARIANT_NONE = "n"
}
