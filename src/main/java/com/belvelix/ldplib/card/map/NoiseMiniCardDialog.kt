package com.belvelix.ldplib.card.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdato.android.lib.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Small dialog over the map card that explains the noise score, in the explain_noise layout.
 */
@AndroidEntryPoint
class NoiseMiniCardDialog : Hilt_NoiseMiniCardDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.explain_noise, container, false)
}
