/*
 * Binds each listing that the cards' view model emits to the cards found anywhere in this layout's
 * view tree. setViewModel subscribes an observer tied to the view tree's lifecycle. Each state
 * that carries a listing model starts a walk of the tree from this layout, giving each recognised
 * card its part of the model and the shared settings. The settings are looked up lazily through a
 * Hilt entry point on the hosting activity.
 */
package com.belvelix.ldplib.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.card.communityoverview.CommunityDetailsCard
import com.belvelix.ldplib.card.costofownership.CostOfOwnershipCard
import com.belvelix.ldplib.card.map.MapCard
import com.belvelix.ldplib.card.officehours.OfficeHoursCard
import com.belvelix.ldplib.card.openhouse.OpenHouseCard
import com.belvelix.ldplib.card.photobranding.PhotoBrandingCard
import com.belvelix.ldplib.card.topsection.TopSectionCard
import com.belvelix.ldplib.presentation.model.ListingDetailUiState
import com.belvelix.ldplib.viewmodel.ListingDetailCardsViewModel
import com.belvelix.realtor_core.settings.ISettings
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Root of the listing detail screen. Once given the cards' view model it binds each loaded listing
 * to the cards it holds, each card taking its own part of the listing model.
 */
class ListingDetailCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /**
     * The layout is not created by Hilt; it reaches the settings its cards read through this.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface ListingDetailCoordinatorLayoutEntryPoint {
        /**
         * Resolved from the activity component, so it can only be reached when the hosting
         * activity is a Hilt component holder.
         */
        fun getSettings(): ISettings
    }

    private var viewModel: ListingDetailCardsViewModel? = null

    /**
     * States without a listing model leave the cards as they were.
     */
    private val uiStateObserver = Observer<ListingDetailUiState> { state ->
        state.listingDetailModel?.let { bindCards(this, it) }
    }

    /**
     * Looked up at first use, which is the first bind. It stays null in the layout editor or when
     * the activity found is not a Hilt component holder; cards then keep whatever settings they
     * had.
     */
    private val settings: ISettings? by lazy {
        val activity = findActivity(context)
        if (!isInEditMode && activity is GeneratedComponentManager<*>) {
            EntryPointAccessors.fromActivity(activity, ListingDetailCoordinatorLayoutEntryPoint::class.java).getSettings()
        } else {
            null
        }
    }

    /**
     * Observes the view model's state for as long as the owning lifecycle lives; a later call
     * replaces the earlier view model.
     */
    fun setViewModel(viewModel: ListingDetailCardsViewModel) {
        // Detaches from the earlier view model first, so its later states no longer bind the
        // cards.
        this.viewModel?.uiState?.removeObserver(uiStateObserver)
        this.viewModel = viewModel
        // Without a lifecycle owner in the view tree, as before the layout is attached, only the
        // current value is bound, once, and later states are not observed.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            viewModel.uiState.observe(lifecycleOwner, uiStateObserver)
        } else {
            viewModel.uiState.value?.let { uiStateObserver.onChanged(it) }
        }
    }

    /**
     * Card types are matched before the ViewGroup branch, so a recognised card is bound and its
     * children are not walked; any other group is walked child by child.
     */
    private fun bindCards(view: View, listingDetailModel: ListingDetailModel) {
        if (view is AbstractModelCardView<*>) {
            settings?.let { view.setSettings(it) }
        }
        when (view) {
            is TopSectionCard -> view.setModel(listingDetailModel.topSectionCardModel)
            is PhotoBrandingCard -> view.setModel(listingDetailModel.photoBrandingCardViewModel)
            is OpenHouseCard -> view.setModel(listingDetailModel.openHouseCardModel)
            is OfficeHoursCard -> view.setModel(listingDetailModel.officeHoursCardViewModel)
            is MapCard -> view.setModel(listingDetailModel.mapCardViewModel)
            is CostOfOwnershipCard -> view.setModel(listingDetailModel.costOfOwnershipCardViewModel)
            is CommunityDetailsCard -> view.setModel(listingDetailModel.communityOverviewCardViewModel)
            is ViewGroup -> for (i in 0 until view.childCount) {
                bindCards(view.getChildAt(i), listingDetailModel)
            }
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is reached; returns null when the
     * chain ends without one.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
