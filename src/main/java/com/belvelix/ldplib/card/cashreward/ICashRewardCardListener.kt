/*
 * Receives cash reward card link clicks; showLegalText is true when omitted.
 */
package com.belvelix.ldplib.card.cashreward

import android.content.Context

interface ICashRewardCardListener {
    fun onLearnMoreClicked(context: Context, showLegalText: Boolean = true)

    fun onTermsClicked(context: Context)
}
