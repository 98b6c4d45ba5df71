/*
 * Answers saved and contacted questions for a listing by its property index through the
 * saved-listings manager. Each save or unsave is wrapped so the caller's listener hears the
 * outcome after the saved-change listener does. The gate check combines the user store's active
 * flag with the gate use case, and save-click tracking fires only when that check passes.
 */
package com.belvelix.realtor.adapter

import android.content.Context
import android.view.View
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.OnListingSavedChangedListener
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.androidlib.search.views.SavingStatus
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.settings.IUserStore
import java.util.Date

/**
 * A listing view's saved and contacted state, read from and written to [SavedListingsManager].
 * A save or unsave that succeeds is passed on to the listener set with setOnSavedChangedListener.
 * The registration gate applies to a user who is not signed in while its experiment is on.
 */
class DefaultSavedListingAdapter(
    private var view: View?,
    private val context: Context,
    private val savedListingsManager: SavedListingsManager,
    private val userStore: IUserStore,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
) : RealEstateListingView.SavedListingAdapter {

    /**
     * Null until setOnSavedChangedListener is called, and it may be set back to null; a success
     * then reaches only the caller's listener.
     */
    private var onSavedChangedListener: OnListingSavedChangedListener? = null

    /**
     * An active user is never gated; for everyone else the use case decides.
     */
    override fun isRegistrationGateEnabled(): Boolean =
        !userStore.isActiveUser && getRegistrationGateForSavedListingUseCase()

    override fun isFavorite(listing: RealtyEntity): Boolean =
        savedListingsManager.isFavorite(listing.propertyIndex)

    override fun isContacted(listing: RealtyEntity): Boolean =
        savedListingsManager.isContacted(listing.propertyIndex)

    override fun trackSaveListingClick() {
        // Exposure is tracked only when the gate would be shown, so an active user sends no
        // exposure event.
        if (isRegistrationGateEnabled()) {
            trackRegistrationGateExposureEventUseCase()
        }
    }

    override fun setOnSavedChangedListener(listener: OnListingSavedChangedListener?) {
        onSavedChangedListener = listener
    }

    /**
     * Replaces the held view; passing null clears it.
     */
    override fun setView(view: View?) {
        this.view = view
    }

    override fun saveFavorite(listing: RealtyEntity, actionListener: ISavedActionListener?) {
        savedListingsManager.saveFavoriteListing(
            listing.propertyIndex,
            savedActionListener = notifying(listing, SavingStatus.SAVED, actionListener),
        )
    }

    override fun unsaveFavorite(listing: RealtyEntity, actionListener: ISavedActionListener?) {
        savedListingsManager.unSaveFavoriteListing(
            listing.propertyIndex,
            notifying(listing, SavingStatus.UNSAVED, actionListener),
        )
    }

    override fun getSavedDate(listing: RealtyEntity): Date? =
        savedListingsManager.getFavoriteDate(listing.propertyIndex)

    override fun getContactedDate(listing: RealtyEntity): Date? =
        savedListingsManager.getContactedDate(listing.propertyIndex)

    /**
     * The contacted list keeps no removals: a listing once contacted stays contacted.
     */
    override fun unsaveContacted(listing: RealtyEntity) = Unit

    /**
     * The listing itself is returned as the saved property.
     */
    override fun getSavedProperty(listing: RealtyEntity): RealtyEntity = listing

    /**
     * Builds the wrapper for one call: on success the saved-change listener fires first with the
     * given status, then the caller's listener; on failure only the caller hears it, so the
     * saved-change listener sees successes alone.
     */
    private fun notifying(
        listing: RealtyEntity,
        status: SavingStatus,
        actionListener: ISavedActionListener?,
    ) = object : ISavedActionListener {
        override fun onSuccess() {
            onSavedChangedListener?.trigger(status, listing)
            actionListener?.onSuccess()
        }

        override fun onFailure(error: FavoriteListingErrorType) {
            actionListener?.onFailure(error)
        }
    }
}
