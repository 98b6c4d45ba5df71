/*
 * Defines the two Srp call-to-action button kinds, each defaulting its title to a string resource.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdato.functional.rdc_agent.R

sealed class SrpCtaButtons {
    @get:StringRes abstract val title: Int
    /**
     * Only Comment overrides this with a drawable resource; ConnectAgent keeps the null default.
     */
    open val ctaIcon: Int? = null

    data class ConnectAgent(@StringRes override val title: Int = R.string.srp_cta_connect_agent) : SrpCtaButtons()
    data class Comment(@StringRes override val title: Int = R.string.srp_cta_comment, @DrawableRes override val ctaIcon: Int = R.drawable.ic_srp_cta_comment) : SrpCtaButtons()
}
