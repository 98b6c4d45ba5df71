/*
 * Shows a listing's photos as a tabbed, scrolling grid with save, lead and tour actions. onCreate
 * reads the listing's PropertyIndex and the ad and lead params from the launch intent. It asks
 * galleryViewModel to load the listing and builds the tabs from the first model that arrives. Each
 * tab's fragment then calls setupRecyclerView, which gives it a ScrollableGalleryAdapter, a scroll
 * listener and a collector of the RMN experience state. The heart button goes through the abstract
 * save methods. The footer button opens the toll-free dialog or the modular lead form. Scroll and
 * lead callbacks pass the listing to stickyFooterViewModel, and collectStickyFooterState runs
 * while the activity is started.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.androidlib.util.PhotoCategoryUtil
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.callbacks.IGalleryItemClickListener
import com.belvelix.ldplib.databinding.ActivityScrollableGalleryBinding
import com.belvelix.ldplib.domain.model.CubicasaFloorplan
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase
import com.belvelix.ldplib.gallery.legacyUi.CategoryTabAdapter
import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryAdapter
import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryFragment
import com.belvelix.ldplib.gallery.legacyViewModel.GalleryUiModel
import com.belvelix.ldplib.gallery.presentation.viewmodel.ForSaleStickyFooterViewModel
import com.belvelix.ldplib.gallery.presentation.viewmodel.IScheduleTourLeadCallBack
import com.belvelix.ldplib.gallery.presentation.viewmodel.ScrollableGalleryViewModel
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper
import com.belvelix.ldplib.helper.isRequestATourEnabled
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.activity.ScheduleTourActivity
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel
import com.belvelix.leadform.util.LeadFormDataMapper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The scrolling photo gallery of a listing: one tab per photo category ("All" first), each a
 * ScrollableGalleryFragment grid filled by setupRecyclerView, with the save button, the lead form
 * rows of ScrollableGalleryAdapter and the for-sale sticky footer. Subclasses say how a listing is
 * saved and unsaved.
 */
abstract class ScrollableGalleryActivity :
    AppCompatActivity(),
    ILeadFormCallback,
    IScheduleTourLeadCallBack,
    IGalleryItemClickListener {
    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    @Inject
    lateinit var listingManager: ListingDetailRepository

    @Inject
    lateinit var hideListingRepository: IHideListingRepository

    @Inject
    lateinit var leadUserHistory: Lazy<ISmarterLeadUserHistory>

    @Inject
    lateinit var listingDetailRepository: Lazy<ListingDetailRepository>

    @Inject
    lateinit var leadFormDataMapper: LeadFormDataMapper

    @Inject
    lateinit var googleAds: IGoogleAds

    @Inject
    lateinit var postConnectionRepository: IPostConnectionRepository

    @Inject
    lateinit var authenticationSettings: AuthenticationSettings

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var getPhotoGalleryLeadFormExperimentUseCase: GetPhotoGalleryLeadFormExperimentUseCase

    @Inject
    lateinit var experimentationManager: ExperimentationManager

    @Inject
    lateinit var rdcTrackerManager: RDCTrackerManager

    @Inject
    lateinit var rmnPropertyInfoMapper: RmnPropertyInfoMapper

    @Inject
    lateinit var newHomesStickyFooterExperimentEnabledUseCase: GetNewHomesStickyFooterExperimentEnabledUseCase

    @Inject
    lateinit var forSalePhotoGalleryStickyFooterEligibleUseCase: GetForSalePhotoGalleryStickyFooterEligibleUseCase

    @Inject
    lateinit var trackExpExposureUseCase: TrackExpExposureUseCase

    @Inject
    lateinit var trackBlueLinksExposureEventUseCase: TrackBlueLinksExposureEventUseCase

    @Inject
    lateinit var ldpTFNLeadFormHelper: LdpTFNLeadFormHelper

    /**
     * This view model is scoped to the activity. The listing in its galleryUiLiveData is read by
     * tab setup, save tracking, the lead form and the tour callback.
     */
    protected val galleryViewModel: ScrollableGalleryViewModel by viewModels()

    /**
     * Scoped to the activity and returned by getForSaleStickyFooterViewModel. It gets the listing
     * index on create, on scroll and on lead events, and it supplies the user store and the lead
     * form callback.
     */
    private val stickyFooterViewModel: ForSaleStickyFooterViewModel by viewModels()

    /** Fills the lead of the gallery's lead form card from its fields (name, email, phone, message). */
    private val leadFormCardViewModel: LeadFormCardViewModel by viewModels()

    /**
     * Assigned first thing in onCreate; any use of it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityScrollableGalleryBinding

    /** The anchor of the save and error popups. */
    protected lateinit var constraintLayout: ConstraintLayout

    /** Shown or hidden by StickyFooterCollector as the for-sale footer state changes. */
    var forSalePhotoGalleryStickyFooterContainer: View? = null

    /**
     * Stays null until the first model arrives. While it is null, setupRecyclerView returns early;
     * once it is set, setupTabs is not run again.
     */
    private var categoryTabAdapter: CategoryTabAdapter? = null
    /**
     * Comes from the launch intent. When it is absent, no listing is loaded, and the save, scroll,
     * lead and tour callbacks all return without acting.
     */
    private var propertyIndex: PropertyIndex? = null
    private var lexParams: LexParams? = null
    private var aeParams: AeParams? = null
    private var searchFilterAdKeyValues: SearchFilterAdKeyValues? = null
    /**
     * Exists only for the life of this instance, so a recreated activity starts again at false.
     */
    private var moduleImpressionTracked = false
    /**
     * Keyed by tab index, so a rebound tab replaces its earlier collector instead of adding a
     * second one.
     */
    private val experienceStateJobs = HashMap<Int, Job>()

    abstract fun disableFlutter(): Boolean

    /**
     * Asked once in onCreate to draw the icon, and again on each heart tap to choose between save
     * and unsave.
     */
    abstract fun isSavedListing(propertyIndex: PropertyIndex): Boolean

    abstract fun saveListing(propertyIndex: PropertyIndex)

    abstract fun unSaveListing(propertyIndex: PropertyIndex)

    fun getForSaleStickyFooterViewModel(): ForSaleStickyFooterViewModel = stickyFooterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the root, footer and buttons below are read from it.
        binding = ActivityScrollableGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        constraintLayout = binding.root
        forSalePhotoGalleryStickyFooterContainer = binding.footerLayout

        // Each as? cast leaves the field null when its extra is absent or of another type, instead
        // of throwing.
        propertyIndex = intent.getSerializableExtra(KEY_PROPERTY_INDEX) as? PropertyIndex
        lexParams = intent.getSerializableExtra(LEX_PARAMS) as? LexParams
        aeParams = intent.getSerializableExtra(AE_PARAMS) as? AeParams
        searchFilterAdKeyValues = intent.getSerializableExtra(SRP_AD_KEY_VALUES) as? SearchFilterAdKeyValues

        // Going through the dispatcher lets any registered back callbacks run before the activity
        // finishes.
        binding.firstImageButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.secondImageButton.setOnClickListener { favoriteButtonOnClick() }
        binding.primaryButton.setOnClickListener { showLeadForm() }

        // The tabs are built once, from the first model that loads
        galleryViewModel.galleryUiLiveData.observe(this) { model ->
            if (model != null && categoryTabAdapter == null) {
                setupTabs(model.listing)
            }
        }
        // Called on every create, whether or not the intent carries a listing.
        galleryViewModel.setRmnExperienceState()
        // With no index, nothing here loads a listing or draws the heart icon.
        propertyIndex?.let { index ->
            galleryViewModel.loadListing(index)
            refreshFavoriteIcon(index)
            stickyFooterViewModel.updateState(index)
        }

        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // starts it again on each return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStickyFooterState()
            }
        }
    }

    private fun setupTabs(listingDetail: ListingDetailModel) {
        val categories = listingDetail.galleryCardModel.categorizedPhotosWithAll
        // The tab to open is clamped to the list. With 4 categories, an extra of 7 becomes 3. With
        // no categories the upper bound is max(-1, 0) = 0, so coerceIn(0, 0) does not throw on an
        // inverted range.
        val selectedCategory = intent.getIntExtra(CATEGORY_POSITION, 0).coerceIn(0, (categories.size - 1).coerceAtLeast(0))
        // Only negative values are fixed here (to 0); there is no upper bound against the
        // category's photo count.
        val selectedPosition = intent.getIntExtra(KEY_POSITION, 0).coerceAtLeast(0)
        val tabAdapter = CategoryTabAdapter(supportFragmentManager)
        // Each entry is split into name and photos. The label shows the count, such as "Kitchen
        // (5)", while the bare name is kept separately for getTabName in setupRecyclerView.
        categories.forEachIndexed { index, (name, photos) ->
            // Only the opened category starts at the tapped photo; the others start at the top.
            tabAdapter.addTab(if (index == selectedCategory) selectedPosition else 0, "$name (${photos.size})", name)
        }
        categoryTabAdapter = tabAdapter
        // The adapter must be set before setupWithViewPager so that the tab titles come from it.
        // currentItem is set last so the pager opens on the chosen category.
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = selectedCategory
    }

    /**
     * Builds the grid of the fragment's category when its model arrives. The fragment's index among
     * the tabs is its index into categorizedPhotosWithAll.
     */
    fun setupRecyclerView(
        model: GalleryUiModel,
        recyclerView: RecyclerView,
        fragment: ScrollableGalleryFragment,
    ) {
        // A fragment bound before the tabs exist gets no adapter.
        val tabAdapter = categoryTabAdapter ?: return
        // The fragment's tab is found by reference among the adapter's items. A fragment that is
        // not one of the current tabs is ignored.
        val category = (0 until tabAdapter.count).firstOrNull { tabAdapter.getItem(it) === fragment } ?: return
        val listingDetail = model.listing
        // A missing tab name becomes the empty string before the ad type is looked up.
        val categoryName = tabAdapter.getTabName(category).orEmpty()
        val adCategory = PhotoCategoryUtil.getAdTypeByCategoryName(categoryName)
        // Uses the smallest width, so rotation does not change the result. A 600dp tablet counts
        // as large and gets two columns without edge-to-edge. A 411dp phone gets one column drawn
        // edge-to-edge.
        val isLargeScreen = resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_WIDTH_DP
        // For text ads, tab 0 (the "All" tab) is checked under "ALL" rather than under its ad
        // category. The experience state given here is only the current value; later values arrive
        // through the collector below.
        val adapter =
            ScrollableGalleryAdapter(
                activity = this,
                listingDetail = listingDetail,
                category = category,
                leadFormCallback = this,
                scheduleTourLeadCallBack = this,
                isLargeScreen = isLargeScreen,
                leadUserHistory = leadUserHistory,
                listingDetailRepository = listingDetailRepository,
                leadFormDataMapper = leadFormDataMapper,
                userStore = stickyFooterViewModel.userStore,
                settings = settings,
                googleAds = googleAds,
                adCategory = adCategory,
                isEdgeToEdge = !isLargeScreen,
                // Ads show in the gallery as in the full-screen pager; the adapter drops them for RMN opt-outs
                isAdEnabled = true,
                lexParams = lexParams,
                aeParams = aeParams,
                searchFilterAdKeyValues = searchFilterAdKeyValues,
                isTextAdForCategoryEnabled = galleryViewModel.isTextAdEnabledForCategory(if (category == 0) "ALL" else adCategory),
                isAmazonAdsEnabled = galleryViewModel.isAmazonAdsEnabled(),
                isAugmentedGalleryEnabled = listingDetail.galleryCardModel.isAugmentedGalleryEnabled,
                experimentationManager = experimentationManager,
                rdcTrackerManager = rdcTrackerManager,
                isRentalsRequestATourEnabled = isRequestATourEnabled(experimentationManager),
                rmnPropertyInfoMapper = rmnPropertyInfoMapper,
                experienceState = galleryViewModel.rmnExperienceState.value,
                newHomesStickyFooterUseCase = newHomesStickyFooterExperimentEnabledUseCase,
                photoGalleryLeadFormUseCase = getPhotoGalleryLeadFormExperimentUseCase,
                galleryItemClickListener = this,
                trackBlueLinksUseCase = trackBlueLinksExposureEventUseCase,
                leadFormCardViewModel = leadFormCardViewModel,
            )
        fragment.adapter = adapter
        // The fragment's own scrollPosition is passed on, so a rebuilt grid returns to where that
        // tab was.
        fragment.setupGridLayout(if (isLargeScreen) LARGE_SCREEN_SPAN else 1, fragment.scrollPosition)
        // Clearing first keeps a rebind of the same RecyclerView from stacking scroll listeners.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(InitializeRecyclerViewScrollListener(adapter, this))
        // The old collector must be cancelled, or it would keep feeding the previous adapter of
        // this tab.
        experienceStateJobs[category]?.cancel()
        experienceStateJobs[category] = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                galleryViewModel.rmnExperienceState.collect { adapter.setExperienceState(it) }
            }
        }
    }

    /** Called when a grid stops or starts being dragged; the footer follows the listing's state. */
    fun onGalleryScrolled() {
        // The index is sent again so the footer state is recomputed. The exposure call then runs
        // on every scroll change, with or without an index.
        propertyIndex?.let { stickyFooterViewModel.updateState(it) }
        galleryViewModel.sendStickyFooterExposure()
    }

    fun hasTrackedModuleImpression(): Boolean = moduleImpressionTracked

    fun setModuleImpressionTracked() {
        moduleImpressionTracked = true
    }

    fun favoriteButtonOnClick() {
        // With no index the tap does nothing, and the icon stays enabled.
        val index = propertyIndex ?: return
        // Re-enabled by the save and unsave results
        setFavoriteIconEnabled(false)
        // The current saved state picks the action: a saved listing is unsaved, any other is
        // saved.
        if (isSavedListing(index)) {
            unSaveListing(index)
        } else {
            saveListing(index)
        }
    }

    private fun refreshFavoriteIcon(index: PropertyIndex) {
        // Drawn once in onCreate from the subclass's saved state. Later changes go through the
        // public setters.
        if (isSavedListing(index)) setFavoriteIconFilled() else setFavoriteIconEmpty()
    }

    fun setFavoriteIconEnabled(enabled: Boolean) {
        binding.secondImageButton.isEnabled = enabled
    }

    fun setFavoriteIconFilled() {
        binding.secondImageButton.setImageResource(R.drawable.heart_filled_24)
    }

    fun setFavoriteIconEmpty() {
        binding.secondImageButton.setImageResource(R.drawable.heart_24)
    }

    fun trackSaveListing() {
        // Nothing is sent before the listing has loaded. The site section is derived from the
        // listing's property status.
        val listingDetail = galleryViewModel.galleryUiLiveData.value?.listing ?: return
        AnalyticEventBuilder()
            .setAction(Action.LDP_SAVE_LISTING)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(listingDetail.propertyStatus))
            .send()
    }

    /** The sticky footer's button: the toll-free number dialog where its experiment runs, else the lead form. */
    private fun showLeadForm() {
        // The footer button does nothing until the listing has loaded.
        val listingDetail = galleryViewModel.galleryUiLiveData.value?.listing ?: return
        // The exposure is tracked on every tap, before the form is chosen.
        trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listingDetail)
        if (ldpTFNLeadFormHelper.isTfnExperimentEnabled(listingDetail)) {
            ldpTFNLeadFormHelper.showTollFreeNumberDialog(supportFragmentManager, listingDetail)
        } else if (supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG) == null) {
            val formDialogFragment = ModularLeadFormDialogFragment()
            formDialogFragment.setListingExtraInfo(
                listingDetail.modularLeadFormDialogFragmentModel,
                stickyFooterViewModel.createLeadFormCallback(supportFragmentManager, ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG),
                STICKY_FOOTER_SOURCE,
                PageName.LDP,
                "secondary",
                lexParams,
                aeParams,
            )
            formDialogFragment.show(supportFragmentManager)
        }
    }

    override fun onLeadSubmit() {
        // A submitted lead marks the listing as contacted in the footer view model.
        propertyIndex?.let { stickyFooterViewModel.markContacted(it) }
    }

    override fun onPrivacyPolicyLinkClick(context: Context, url: String) {
        WebLink.openWebLink(context, url, null)
    }

    override fun onMovingQuoteDismiss() {
    }

    override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        // A null index from the caller is ignored.
        propertyIndex?.let { stickyFooterViewModel.markContacted(it) }
    }

    /** The tour card: a rental that takes tour requests opens its tour sheet, as its listing page does; else the tour form. */
    override fun onScheduleTourLeadResult(leadParam: LexParams?) {
        val index = propertyIndex ?: return
        // The "== true" test treats a missing model like a listing without tour requests, so that
        // case falls through to ScheduleTourActivity.
        if (galleryViewModel.galleryUiLiveData.value?.listing?.isRentalScheduleATour == true) {
            // The gallery has no lead form values
            RentalScheduleTourDialogFragment.newInstance(index, leadParam, aeParams, HashMap<String, String>()).show(supportFragmentManager, null)
        } else {
            startActivity(ScheduleTourActivity.createIntent(this, index))
        }
    }

    override fun onFloorplanClicked(floorplan: CubicasaFloorplan) {
        // The floor plan's href opens in the in-app WebViewActivity.
        WebViewActivity.start(this, floorplan.href, null, false)
    }

    companion object {
        // The keys written by the subclasses' launch intents
        const val KEY_PROPERTY_INDEX = "KEY_PROPERTY_INDEX"
        const val KEY_POSITION = "KEY_POSITION"
        const val CATEGORY_POSITION = "CATEGORY_POSITION"
        const val LEX_PARAMS = "LEX_PARAMS"
        const val AE_PARAMS = "AE_PARAMS"
        const val SRP_AD_KEY_VALUES = "SRP_AD_KEY_VALUES"
        private const val STICKY_FOOTER_SOURCE = "for_sale:ldp:photo_gallery:sticky_footer:lead_cta_email"
        /**
         * Compared with smallestScreenWidthDp in setupRecyclerView. The same check picks
         * LARGE_SCREEN_SPAN columns and turns off edge-to-edge.
         */
        private const val LARGE_SCREEN_WIDTH_DP = 600
        private const val LARGE_SCREEN_SPAN = 2
    }
}
