/*
 * Shows one ad manager ad for the bound Tier1AdCardViewModel and hides itself when bound with
 * null. When a model that is not equal to the last one arrives, it tears down any earlier ad,
 * builds a new one through LdpAdHelper and adds it to the O0 container. The new ad uses the stored
 * key values and a remote-config flag. As a LifecycleObserver it passes resume, pause and destroy
 * on to the ad view once it is registered with a lifecycle. setSearchFilterAdKeyValues must be
 * called before the model is bound, because the values are read only when an ad is built.
 */
package com.belvelix.ldplib.card.tier1ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.belvelix.androidlib.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.ad.LdpAdHelper
import com.belvelix.ldplib.cardViewModels.Tier1AdCardViewModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.RemoteConfig

class Tier1AdCard(context: Context, attrs: AttributeSet) :
    AbstractModelView<Tier1AdCardViewModel>(
        context,
        attrs
    ), LifecycleObserver {
    private var adView: AdManagerAdView? = null
    /**
     * This is the model the current ad was built for. It is compared with `!=`, which uses equals.
     */
    private var boundModel: Tier1AdCardViewModel? = null
    /**
     * Changing this after an ad is built does not affect that ad.
     */
    private var searchFilterAdKeyValues: SearchFilterAdKeyValues? = null
    override fun getLayoutId(): Int {
        return R.layout.o2
    }
    override fun initializeViews() {
    }
    override fun getMockObject(): Tier1AdCardViewModel? {
        return null
    }
    override fun bindDataToViews() {
        // Binding the same model again only shows the card again, so the ad is not rebuilt and
        // reloaded on every bind.
        visibility = VISIBLE
        if (model != boundModel) {
            boundModel = model
            // Release the previously created ad before building a new one
            if (adView != null) {
                // onDestroy clears the container and destroys the old ad before adView is replaced
                // below.
                onDestroy()
            }
            adView = LdpAdHelper.createAdView(
                context, mSettings, model.ldpAdViewModel,
                GoogleAdType.Tier1Card(
                    RemoteConfig.isN1DesignUpliftEnabled(
                        context
                    )
                ), searchFilterAdKeyValues
            )
            val container = findViewById<FrameLayout>(R.id.O0)
            // The new ad is added to the same container that onDestroy clears.
            container.addView(adView)
        }
    }
    override fun bindNullDataToViews() {
        // The ad and boundModel are kept, so binding the same model again only makes the card
        // visible.
        visibility = GONE
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        adView?.resume()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        adView?.pause()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val container = findViewById<FrameLayout>(R.id.O0)
        // This removes every child of the container, not only the ad view.
        container.removeAllViews()
        adView?.destroy()
    }
    fun setSearchFilterAdKeyValues(searchFilterAdKeyValues: SearchFilterAdKeyValues?) {
        this.searchFilterAdKeyValues = searchFilterAdKeyValues
    }
}
