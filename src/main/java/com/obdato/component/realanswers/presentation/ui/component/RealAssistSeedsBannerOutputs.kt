package com.obdato.component.realanswers.presentation.ui.component

/**
 * The index runs from 0 to 3, in seedTitleIds order.
 */
interface RealAssistSeedsBannerOutputs {
    /** Emits index of the tapped seed and its title text. */
    val onSeedClick: (Int, String) -> Unit
}
