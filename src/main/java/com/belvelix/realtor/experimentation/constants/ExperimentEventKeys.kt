/*
 * Holds one string constant, the event key "savedItem", inlined where used.
 */
package com.belvelix.realtor.experimentation.constants

object ExperimentEventKeys {
    const val SAVED_ITEM = "savedItem"
}
