/*
 * Full-screen viewer for floor plan photos. It reads an IntentData extra, shows its title in the
 * toolbar and its second text line as a subtitle, and pages through its photos with a
 * GalleryPagerAdapter. Both the injected dependencies and the lead form ViewModel are handed to
 * that adapter. Back navigation, from the system or from the toolbar, simply finishes the
 * activity.
 */
package com.belvelix.ldplib.card.floorplans

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.IntentData
import com.belvelix.ldplib.gallery.legacyUi.GalleryPagerAdapter
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.extensions.hideView
import com.belvelix.realtor_core.extensions.showView
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FloorPlanViewerActivity : Hilt_FloorPlanViewerActivity() {

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    private var intentData: IntentData? = null

    @Inject
    lateinit var googleAds: IGoogleAds

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    private val leadFormCardViewModel: LeadFormCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intentData must be read before the setUp and bind calls below, because all of them use
        // it. setUpPhotoGallery asserts that it is non-null, so the "intentdata" extra is
        // required.
        intentData = intent.getSerializableExtra("intentdata") as IntentData?
        setContentView(R.layout.q)
        // Draws behind the system bars using the given background colour, and applies insets to
        // the content root.
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            activity = this,
            rootView = findViewById(android.R.id.content),
            backgroundColor = R.color.a
        )
        // Replaces the default back handling with a plain finish, matching the toolbar navigation
        // click.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        setUpToolbar()
        setUpPhotoGallery()
        bindTitle()
    }

    private fun setUpToolbar() {
        val toolBar: Toolbar = findViewById(R.id.W9)
        setSupportActionBar(toolBar)
        toolBar.setNavigationIcon(R.drawable.p)
        toolBar.setNavigationOnClickListener {
            finish()
        }
        // The title is wrapped in a white font tag and parsed as HTML, so the toolbar shows it in
        // white whatever the theme colour.
        supportActionBar?.setTitle(
            Html.fromHtml(
                "<font color='#ffffff'>" + intentData?.title + "</font>"
            )
        )
    }

    private fun bindTitle() {
        // If the subtitle view or textLine2 is null, the subtitle is left unchanged. An empty
        // string hides it.
        findViewById<TextView>(R.id.s0)?.let { tvSubtitle ->
            intentData?.textLine2?.run {
                if (length == 0) {
                    tvSubtitle.hideView()
                } else {
                    // Strips ".0" from the text, so for example "2.0 Baths" is shown as "2 Baths".
                    tvSubtitle.text = replace(".0", "")
                    tvSubtitle.showView()
                }
            }
        }
    }

    private fun setUpPhotoGallery() {
        val viewPager: ViewPager = findViewById(R.id.K3)
        // The adapter takes its arguments by position, so their order must match its constructor
        // exactly. Two of them are read from flags when the screen is built: the new-homes LDP CTA
        // experiment (false by default) and the Amazon ads feature flag.
        viewPager.adapter = GalleryPagerAdapter(
            googleAds,
            ImageUtils.isLargeDevice(this),
            true,
            intentData!!.photos,
            ImageView.ScaleType.FIT_CENTER,
            null,
            false,
            false,
            false,
            true,
            false,
            experimentationManager.isFeatureEnabled(
                featureKey = NewHomesFeatureKeys.GNL2504_FFNH_LDP_CTA,
                defaultValue = false
            ),
            false,
            R.layout.P,
            lifecycle,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            userStore,
            settings,
            featureFlagEnabledUseCase(FeatureKey.AND_AMAZON_ADS),
            leadFormCardViewModel
        )
    }


    companion object
}
