/*
 * Manages whether a sticky footer shows in a for-sale photo gallery and records when a listing has
 * been contacted. All state lives in one StateFlow of StickyFooterState. updateState and
 * setLeadFormVisible recompute visibility from the eligibility use case, the saved contacted
 * status and whether the inline lead form is showing. markContacted hides the footer. The lead
 * form callback it builds dismisses the host dialog on submit and sends contacted listings back
 * through markContacted.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.domain.usecase.TrackSuppressedCallAgentClickUseCase
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class ForSaleStickyFooterViewModel @Inject constructor(
    private val savedListingsManager: SavedListingsManager,
    val userStore: IUserStore,
    private val forSalePhotoGalleryStickyFooterEligibleUseCase: GetForSalePhotoGalleryStickyFooterEligibleUseCase,
    private val trackSuppressedCallAgentClickUseCase: TrackSuppressedCallAgentClickUseCase
) : ViewModel() {

    /**
     * Every flag defaults to false, so the footer stays hidden until updateState or
     * setLeadFormVisible runs.
     */
    data class StickyFooterState(
        val isVisible: Boolean = false,
        val isContacted: Boolean = false,
        val isInlineLeadFormVisible: Boolean = false
    )

    private val mutableState = MutableStateFlow(StickyFooterState())

    val state: StateFlow<StickyFooterState> = mutableState.asStateFlow()

    fun createLeadFormCallback(
        fragmentManager: FragmentManager,
        fragmentTag: String
    ): ILeadFormCallback {
        return object : ILeadFormCallback {
            override fun onLeadSubmit() {
                // The fragment found by tag may be null or not a DialogFragment; in either case
                // the is check fails and nothing is dismissed.
                fragmentManager.findFragmentByTag(fragmentTag).let { frag ->
                    if (frag is DialogFragment) {
                        frag.dismiss()
                    }
                }
            }
            override fun onMovingQuoteDismiss() {
                // no-op
            }
            override fun saveContactedListing(propertyIndex: PropertyIndex?) {
                // A null index leaves both the state and the saved listings untouched.
                propertyIndex?.let {
                    markContacted(it)
                }
            }
            override fun onPrivacyPolicyLinkClick(context: Context, url: String) {
                WebLink.openWebLink(context, url, null)
            }
        }
    }

    fun updateState(propertyIndex: PropertyIndex) {
        val stickyFooterEnabled = forSalePhotoGalleryStickyFooterEligibleUseCase.invoke()
        val contacted = savedListingsManager.isContacted(propertyIndex)
        // The inline form flag is carried over from the current state, so an open inline form
        // keeps the footer hidden: eligible, not contacted, form open gives isVisible false.
        val inlineLeadFormVisible = mutableState.value.isInlineLeadFormVisible
        val visible = stickyFooterEnabled && !contacted && !inlineLeadFormVisible
        mutableState.value = StickyFooterState(
            isVisible = visible,
            isContacted = contacted,
            isInlineLeadFormVisible = inlineLeadFormVisible
        )
    }

    fun markContacted(propertyIndex: PropertyIndex) {
        // Only guest or active users get the contacted listing saved, but the state below marks
        // every user contacted and hides the footer.
        if (userStore.isGuestOrActiveUser()) {
            savedListingsManager.saveContactedListing(propertyIndex)
        }
        mutableState.value = mutableState.value.copy(
            isVisible = false,
            isContacted = true
        )
    }

    fun trackCallAgentClick() {
        // Sends a fixed tracking key for this screen's call agent button.
        trackSuppressedCallAgentClickUseCase.invoke("for_sale:ldp:photo_gallery:call_agent_tfn")
    }

    /**
     * Visibility uses the new isVisible argument rather than the stored flag. Opening the form
     * hides the footer whatever the eligibility, and closing it shows the footer again only if
     * eligible and not contacted.
     */
    fun setLeadFormVisible(isVisible: Boolean, propertyIndex: PropertyIndex) {
        val stickyFooterEnabled = forSalePhotoGalleryStickyFooterEligibleUseCase.invoke()
        val contacted = savedListingsManager.isContacted(propertyIndex)
        mutableState.value = mutableState.value.copy(
            isInlineLeadFormVisible = isVisible,
            isVisible = stickyFooterEnabled && !contacted && !isVisible,
            isContacted = contacted
        )
    }
}
