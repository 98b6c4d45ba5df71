/*
 * Pairs a text configuration with the click handler that its section invokes.
 */
package com.belvelix.myhome.viewmodel

import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig

data class MyHomeUIData(
    val myHomeTextModel: LegacyMyHomeTextConfig,
    val onClick: () -> Unit
)
