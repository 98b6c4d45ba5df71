/*
 * Builds intents that open a listing detail screen. A URI launch picks HybridLdpActivity or
 * NativeLdpActivity when the intent is built, based on GetLdpWebViewUseCase, while internal
 * navigation hands the listing and settings from the parameters to ListingDetailActivityIntent.
 */
package com.belvelix.realtor.navigation.ldp

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.models.ldpparams.LdpNavigationParameters
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LdpIntents @Inject constructor(
    private val application: Application,
    private val getLdpWebViewUseCase: GetLdpWebViewUseCase
) {

    /**
     * The use case runs on every build, so a flag change applies to the next intent. SINGLE_TOP
     * keeps an instance already at the top of the stack from being launched a second time.
     */
    private fun getBasicLdpIntent(): Intent = Intent().apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (getLdpWebViewUseCase()) {
            setClassName(application.packageName, HybridLdpActivity::class.java.name)
        } else {
            setClassName(application.packageName, NativeLdpActivity::class.java.name)
        }
    }

    fun getLaunchIntent(ldpUri: Uri): Intent =
        getBasicLdpIntent().apply {
            data = ldpUri
        }

    fun getLdpInternalNavigationIntent(params: LdpNavigationParameters): Intent =
        ListingDetailActivityIntent.getLaunchIntent(params.listing, params.settings)
}
