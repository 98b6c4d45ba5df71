/*
 * Holds the event key string used for saved items.
 */
package com.belvelix.realtor.legacyExperimentation.constants

object ExperimentEventKeys {
    const val SAVED_ITEM = "savedItem"
}
