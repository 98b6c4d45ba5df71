/*
 * Holds a search configuration as a bucket flag plus a sort model string.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models.configModels

data class SearchAlgoModel(val isBucket: Boolean, val sortModel: String)
