package com.obdato.component.realanswers.presentation.ui.component

/**
 * Outputs for the seeds banner; a tapped seed's index and title go to onSeedSelected.
 */
class RealAssistSeedsBannerOutputsImpl(
    onSeedSelected: (Int, String) -> Unit
) : RealAssistSeedsBannerOutputs {
    override val onSeedClick: (Int, String) -> Unit = onSeedSelected
}
