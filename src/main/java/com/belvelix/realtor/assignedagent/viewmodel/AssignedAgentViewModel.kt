/*
 * Drives the assigned-agent bottom sheet: it holds either a listing detail or a realty entity,
 * caches that listing's photo for sharing, and turns sheet state changes and button clicks into
 * analytics events. The members of IPostConnectionRepository and IBottomSheetRepository are
 * forwarded to the injected repositories, and the agent data, fulfillment and assignment ids,
 * velocity and drag state are read from them. Call, text and schedule-tour actions send their
 * analytics first, then act, then report a lead through the callback. The init block sets the
 * prompt source before a secondary constructor stores its listing, and setModalBehavior supplies
 * the middle segment of every link name.
 */
package com.belvelix.realtor.assignedagent.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belvelix.androidlib.delegation.ILeadSubmittedCallback
import com.belvelix.androidlib.repository.IBottomSheetRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.Phone
import com.belvelix.androidlib.util.getPropertyIndex
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.assignedagent.modalV2.ModalBehavior
import com.belvelix.realtor.assignedagent.modalV2.ui.IPcxPhotoDelegate
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentAnalyticUtil
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.assignedagent.pcxScheduleTour.sendMessage
import com.belvelix.realtor.assignedagent.pcxScheduleTour.trackOnlyInFirebase
import com.belvelix.realtor.assignedagent.toAnalyticEventBuilder
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.models.moveanalytictracking.ConversionType
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest
import java.io.File
import java.io.Serializable

/**
 * Serializable, and open so the impression methods can be overridden. Members of the two
 * interfaces that are not overridden here go to postConnectionRepository and bottomSheetRepository
 * respectively.
 */
open class AssignedAgentViewModel(
    promptSource: AssignedAgentPromptSource,
    val postConnectionRepository: IPostConnectionRepository,
    private val bottomSheetRepository: IBottomSheetRepository,
    private val leadSubmittedCallback: ILeadSubmittedCallback,
    private val pcxPhotoDelegate: IPcxPhotoDelegate,
    private val authenticationSettings: AuthenticationSettings,
) : Serializable,
    IPostConnectionRepository by postConnectionRepository,
    IBottomSheetRepository by bottomSheetRepository {
    /**
     * Assigned only by the private setters, which only the secondary constructors call, each with
     * one kind of listing. So at most one of these two is non-null, and the primary constructor
     * leaves both null.
     */
    private var listingDetail: ListingDetailModel? = null
    private var realtyEntity: RealtyEntity? = null
    /**
     * Not read anywhere in this class; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previousScreen: String
    /**
     * Returned by getTrackingParams when the property status comes from the realty entity's index
     * rather than from the listing detail.
     */
    private var srpTrackingParams: Map<String, String>? = null

    /**
     * Holds whatever doCacheListingPhotoToShare returns; the file below is filled in later, from
     * that call's bitmap callback.
     */
    var listingPhotoUrl: String? = null
    /**
     * Stays null until the bitmap callback runs, so onTextClick can pass null to sendMessage if
     * the image has not loaded yet.
     */
    private var listingPhotoFile: File? = null

    /**
     * Looks for the status in the property index of the [ListingDetailModel] or, failing that,
     * of the [RealtyEntity], and falls back to the stored value.
     */
    var propertyStatus: PropertyStatus? = null
        get() {
            // The listing detail's index wins; the realty entity's index is consulted only when
            // there is no listing detail or it has no index.
            val propertyIndex = listingDetail?.propertyIndex ?: realtyEntity?.propertyIndex

            // Falls back to the backing field when neither index exists or the chosen index has no
            // status, so an assigned value only shows when no listing supplies one.
            return propertyIndex?.propertyStatus ?: field
        }

    /**
     * Produces the first segment of a link name: a listing detail gives "ldp", only a property
     * index gives "srp", and neither gives "sliding_menu".
     */
    private fun getLinkNamePre(thisListingDetail: ListingDetailModel?, thisRealtyEntity: PropertyIndex?): String =
        when {
            thisListingDetail != null -> "ldp"
            thisRealtyEntity != null -> "srp"
            else -> "sliding_menu"
        }

    /**
     * Defaults to the current modal behavior. If setModalBehavior was never called, nameString
     * interpolates as "null", e.g. "ldp:null".
     */
    private fun getLinkNamePreWithModalBehavior(modalBehavior: ModalBehavior? = this.modalBehavior.value): String =
        "${getLinkNamePre(listingDetail, realtyEntity?.propertyIndex)}:" +
            "${modalBehavior?.nameString}"

    /**
     * Set in init from the constructor argument, so it has a value before any tracking method
     * runs.
     */
    private val _promptSource = MutableLiveData<AssignedAgentPromptSource>()
    /**
     * Empty until setModalBehavior is called; it selects the impression in
     * doOnPcxBottomSheetV2Shown and the middle segment of link names.
     */
    private val _modalBehavior = MutableLiveData<ModalBehavior>()

    val promptSource: LiveData<AssignedAgentPromptSource>
        get() = _promptSource

    private val modalBehavior: LiveData<ModalBehavior>
        get() = _modalBehavior

    fun setPromptSource(promptSource: AssignedAgentPromptSource) {
        this._promptSource.value = promptSource
    }

    fun setModalBehavior(modalBehavior: ModalBehavior) {
        this._modalBehavior.value = modalBehavior
    }

    /**
     * Packs the action ordinal, the link name and the current listing context into
     * SimpleAnalyticData. The promptSource.value!! lookup relies on init having set the prompt
     * source.
     */
    private fun getSimpleAnalyticData(
        action: Action,
        linkName: String,
    ): SimpleAnalyticData =
        SimpleAnalyticData(
            action.ordinal,
            linkName,
            // tracking params
            getTrackingParams(listingDetail, realtyEntity?.propertyIndex),
            // site section
            propertyStatus?.name,
            // app experience
            "core_android",
            // fulfillment id
            postConnectionRepository.fulfillmentId.value,
            // assignment id
            postConnectionRepository.assignmentId.value,
            // page type
            AssignedAgentAnalyticUtil.getPageType(promptSource.value!!),
        )

    /**
     * A listing detail whose index carries a status yields its own tracking params. Otherwise an
     * index with a status yields srpTrackingParams, and anything else yields null.
     */
    private fun getTrackingParams(
        thisListingDetail: ListingDetailModel?,
        propertyIndex: PropertyIndex?,
    ): Map<String, String>? =
        when {
            thisListingDetail?.propertyIndex?.propertyStatus != null -> thisListingDetail.trackingParams
            propertyIndex?.propertyStatus != null -> srpTrackingParams
            else -> null
        }

    /**
     * Called when the sheet settles in newState, and reports one drag gesture using the velocity,
     * drag flag and previous state kept in the bottom sheet repository.
     */
    fun doOnFinishedDragging(newState: Int) {
        val posteriorVelocity: Pair<Float, Float>? = velocity.value
        val isDragging = isDragging.value
        val priorState = prevState.value
        // Reports only when a velocity was recorded, the state actually changed, and either
        // dragging has stopped or the sheet ended collapsed.
        if (posteriorVelocity != null &&
            (isDragging == false || (isDragging == true && newState == BottomSheetBehavior.STATE_COLLAPSED)) && (priorState == null || priorState != newState)
        ) {
            // A positive vertical velocity counts as "collapse". For example, velocity (0f, 900f)
            // leaving the expanded state on a listing detail gives "ldp:<name for
            // expanded>:collapse".
            val gestureDirection = if (posteriorVelocity.second > 0) "collapse" else "expand"
            // The behavior segment describes the state the sheet left. With no previous state,
            // collapsed is assumed.
            val modalBehavior = ModalBehavior.from(priorState ?: BottomSheetBehavior.STATE_COLLAPSED)
            getSimpleAnalyticData(
                Action.PCX_BUTTON_CLICK,
                "${getLinkNamePreWithModalBehavior(modalBehavior)}:$gestureDirection",
            ).toAnalyticEventBuilder().send()

            // Clearing drag and velocity means a later settle without a new gesture fails the
            // velocity check and is not reported again.
            bottomSheetRepository.resetDragging()
            bottomSheetRepository.resetVelocity()
        }
        // Always records newState, even when no event was sent, so the next call compares against
        // the state just reached.
        setPrevState(newState)
    }

    /**
     * Sends the impression matching the current modal behavior, or none when it is unset. The also
     * block then always forwards shown and notShownYet to the repository.
     */
    fun doOnPcxBottomSheetV2Shown(
        shown: () -> Unit,
        notShownYet: () -> Unit,
    ) = when (modalBehavior.value) {
        ModalBehavior.PERSISTENT -> {
            onCollapsed()
        }
        ModalBehavior.HALF -> {
            onHalfExpanded()
        }
        ModalBehavior.FULL -> {
            onExpanded()
        }
        null -> { }
    }.also { postConnectionRepository.onPcxBottomSheetV2Shown(shown, notShownYet) }

    /**
     * collapsed (compact) modal v2 is shown
     */
    open fun onCollapsed() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_V2_PEEK_MODAL_IMPRESSION)
            .setSiteSection(propertyStatus?.name)
            .setAgentProfileDetails(
                postConnectionRepository.assignedAgentFullName.value.isNullOrEmpty().not(),
                postConnectionRepository.photoUrl.value.isNullOrEmpty().not(),
                postConnectionRepository.brokerageName.value.isNullOrEmpty().not(),
                postConnectionRepository.bio.value.isNullOrEmpty().not(),
                postConnectionRepository.areasServed.value.isNullOrEmpty().not(),
            ).setModalTrigger("${getLinkNamePreWithModalBehavior()}:connect_agent_cta")
            .send()
    }

    /**
     * half expanded is shown
     */
    open fun onHalfExpanded() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_V2_HALF_MODAL_IMPRESSION)
            .setSiteSection(propertyStatus?.name)
            .setAgentProfileDetails(
                postConnectionRepository.assignedAgentFullName.value.isNullOrEmpty().not(),
                postConnectionRepository.photoUrl.value.isNullOrEmpty().not(),
                postConnectionRepository.brokerageName.value.isNullOrEmpty().not(),
                postConnectionRepository.bio.value.isNullOrEmpty().not(),
                postConnectionRepository.areasServed.value.isNullOrEmpty().not(),
            ).setModalTrigger("${getLinkNamePreWithModalBehavior()}:connect_agent_cta")
            .send()
    }

    /**
     * expanded is shown
     */
    open fun onExpanded() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_V2_FULL_MODAL_IMPRESSION)
            .setSiteSection(propertyStatus?.name)
            .setAgentProfileDetails(
                postConnectionRepository.assignedAgentFullName.value.isNullOrEmpty().not(),
                postConnectionRepository.photoUrl.value.isNullOrEmpty().not(),
                postConnectionRepository.brokerageName.value.isNullOrEmpty().not(),
                postConnectionRepository.bio.value.isNullOrEmpty().not(),
                postConnectionRepository.areasServed.value.isNullOrEmpty().not(),
            ).setModalTrigger("${getLinkNamePreWithModalBehavior()}:connect_agent_cta")
            .send()
    }

    /**
     * This and the following click handlers share one pattern: PCX_BUTTON_CLICK with link name
     * "<page>:<behavior>:<suffix>", for example "srp:<behavior>:exit".
     */
    fun onCloseClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:exit",
        ).toAnalyticEventBuilder().send()
    }

    fun onContactClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:connect_agent_cta",
        ).toAnalyticEventBuilder().send()
    }

    fun onDraggingIndicatorClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:expand",
        ).toAnalyticEventBuilder().send()
    }

    fun onMoreClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:more",
        ).toAnalyticEventBuilder().send()
    }

    fun onTooltipClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:not_satisfied_with_agent",
        ).toAnalyticEventBuilder().send()
    }

    fun onTooltipCloseClicked() {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${getLinkNamePreWithModalBehavior()}:agent_info_exit",
        ).toAnalyticEventBuilder().send()
    }

    /**
     * Sends only the action and link name, without the listing or agent context that
     * getSimpleAnalyticData adds.
     */
    fun trackLinkNameEvent(
        action: Action,
        linkName: String,
    ) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .send()
    }

    /**
     * Sends the action alone, with no link name or site section.
     */
    fun trackPageEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    /**
     * Like the on*Expanded impressions, but the caller supplies the modal name and trigger instead
     * of the fixed "connect_agent_cta" trigger.
     */
    fun trackModalImpression(
        action: Action,
        modalName: String,
        modalTrigger: String,
    ) {
        AnalyticEventBuilder()
            .setAction(action)
            .setSiteSection(propertyStatus?.name)
            .setAgentProfileDetails(
                postConnectionRepository.assignedAgentFullName.value.isNullOrEmpty().not(),
                postConnectionRepository.photoUrl.value.isNullOrEmpty().not(),
                postConnectionRepository.brokerageName.value.isNullOrEmpty().not(),
                postConnectionRepository.bio.value.isNullOrEmpty().not(),
                postConnectionRepository.areasServed.value.isNullOrEmpty().not(),
            ).setModalName(modalName)
            .setModalTrigger(modalTrigger)
            .send()
    }

    /**
     * A null argument is ignored, so a stored listing detail is never cleared through this method.
     */
    private fun setListingDetail(listingDetail: ListingDetailModel?) {
        if (listingDetail == null) return

        setRealtyEntity(null)

        this.listingDetail = listingDetail

        // The share photo is cached only when the listing has photos, and primaryPhotoUrl is what
        // gets loaded.
        if (listingDetail.photos.isNotEmpty()) {
            listingPhotoUrl =
                pcxPhotoDelegate.doCacheListingPhotoToShare(
                    ListingImageInfo(listingDetail.primaryPhotoUrl),
                    RxImageLoaderRequest.IBitmapCallback { bitmap: Bitmap? ->
                        if (!listingDetail.addressLine.isNullOrEmpty()) {
                            // A local image file is cached only when the address line is
                            // non-empty, and that address is passed to doCacheImage. The callback
                            // hands the bitmap back unchanged.
                            listingPhotoFile =
                                pcxPhotoDelegate.doCacheImage(listingDetail.addressLine!!, bitmap!!)
                        }
                        bitmap
                    },
                )
        }
    }

    /**
     * Unlike the listing-detail path, this caches the photo without checking for photos or an
     * empty address.
     */
    private fun setRealtyEntity(realtyEntity: RealtyEntity?) {
        if (realtyEntity == null) return

        setListingDetail(null)

        this.realtyEntity = realtyEntity

        listingPhotoUrl =
            pcxPhotoDelegate.doCacheListingPhotoToShare(
                ListingImageInfo(realtyEntity.photoUrl),
                RxImageLoaderRequest.IBitmapCallback { bitmap: Bitmap? ->
                    listingPhotoFile = pcxPhotoDelegate.doCacheImage(realtyEntity.address, bitmap!!)
                    bitmap
                },
            )
    }

    /**
     * Reports the click, then sends the Firebase-only events, dials when the number is non-empty,
     * and reports the lead even when nothing was dialed.
     */
    fun onCallClick(
        context: Context?,
        phoneNumber: String,
    ) {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${
                getLinkNamePreWithModalBehavior()
            }:${ConversionType.POST_CONNECTION_CTA_CALL.value}",
        ).toAnalyticEventBuilder().send()

        // A stored realty entity selects the SRP events. A listing detail, or no listing at all,
        // selects the LDP events.
        if (realtyEntity != null) {
            // for SRP
            trackOnlyInFirebase(analyticsAction = Action.SRP_LIST_CALL_PCX_BUTTON_CLICK)
            trackOnlyInFirebase(analyticsAction = Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT)
        } else {
            // for LDP and when no listing is set
            trackOnlyInFirebase(analyticsAction = Action.LDP_CALL_PCX_BUTTON_CLICK)
            trackOnlyInFirebase(analyticsAction = Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT)
        }

        if (Strings.isNonEmpty(phoneNumber)) {
            Phone.dial(context, Strings.getFormattedPhoneBeforeDialing(phoneNumber))
        }
        // The property index comes from whichever of the listing detail or realty entity is
        // stored.
        leadSubmittedCallback.onLeadSubmitted(
            getPropertyIndex(
                listingDetail,
                realtyEntity,
            ),
        )
    }

    /**
     * Unlike onCallClick, the phone number comes from the repository rather than a parameter, and
     * a missing value becomes an empty string.
     */
    fun onTextClick(context: Context) {
        getSimpleAnalyticData(
            Action.PCX_BUTTON_CLICK,
            "${
                getLinkNamePreWithModalBehavior()
            }:${ConversionType.POST_CONNECTION_CTA_TEXT.value}",
        ).toAnalyticEventBuilder().send()

        if (realtyEntity != null) {
            // for SRP
            trackOnlyInFirebase(analyticsAction = Action.SRP_LIST_TEXT_PCX_BUTTON_CLICK)
            trackOnlyInFirebase(analyticsAction = Action.SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT)
        } else {
            // for LDP and when no listing is set
            trackOnlyInFirebase(analyticsAction = Action.LDP_TEXT_PCX_BUTTON_CLICK)
            trackOnlyInFirebase(analyticsAction = Action.LDP_PCX_FOR_SALE_CONVERSION_EVENT)
        }
        val phoneNumber = postConnectionRepository.phoneNumber.value ?: ""
        // With no number, no message is sent, but the lead is still reported below.
        if (Strings.isNonEmpty(phoneNumber)) {
            var message: String
            // Only the case with neither listing uses the intro message. Any stored listing uses
            // the check-out-this-home message, which is sent with the cached photo file.
            if (listingDetail == null && realtyEntity == null) {
                // without a listing, send the intro message
                message = authenticationSettings.introMessage
            } else {
                message = authenticationSettings.checkOutThisHomeMessage
            }
            sendMessage(
                context,
                listingDetail,
                realtyEntity,
                searchResult = null,
                phoneNumber,
                message,
                listingPhotoFile,
            )
        }
        leadSubmittedCallback.onLeadSubmitted(
            getPropertyIndex(
                listingDetail,
                realtyEntity,
            ),
        )
    }

    /**
     * Does nothing at all, not even tracking, when phoneNumber is empty.
     */
    fun onScheduleTourClick(
        phoneNumber: String,
        nativePcxScheduleTourCallback: Consumer<PropertyIndex>?,
    ) {
        if (Strings.isNonEmpty(phoneNumber)) {
            getLinkNamePreWithModalBehavior().let {
                val linkName = "$it:${ConversionType.POST_CONNECTION_CTA_SCHEDULE_TOUR.value}"

                // The native callback receives an index only for a listing detail that has one. A
                // realty entity never triggers it.
                this.listingDetail?.let {
                    it.propertyIndex?.let { propertyIndex ->
                        nativePcxScheduleTourCallback?.accept(propertyIndex)
                    }
                }

                getSimpleAnalyticData(
                    Action.PCX_SCHEDULE_TOUR,
                    linkName,
                ).toAnalyticEventBuilder().send()

                // Reuses the same link name as the previous event and adds the schedule-tour
                // conversion type.
                getSimpleAnalyticData(
                    Action.PCX_FOR_SALE_CONVERSION_EVENT,
                    linkName,
                ).toAnalyticEventBuilder()
                    .setConversionType(ConversionType.POST_CONNECTION_CTA_SCHEDULE_TOUR.value)
                    .send()

                trackOnlyInFirebase(analyticsAction = Action.PCX_SCHEDULE_TOUR_OR_MEET_CLICK)
                if (realtyEntity != null) {
                    // for SRP
                    trackOnlyInFirebase(analyticsAction = Action.SRP_LIST_SCHEDULED_TOUR_CLICK)
                } else {
                    // for LDP and when no listing is set
                    trackOnlyInFirebase(analyticsAction = Action.LDP_SCHEDULED_TOUR_CLICK)
                }
                // Unlike call and text, this reports the lead without a property index.
                leadSubmittedCallback.onLeadSubmitted(null)
            }
        }
    }

    /**
     * The primary constructor and its init run first, so the prompt source is set before the
     * realty entity is stored and its photo caching starts.
     */
    constructor(
        realtyEntity: RealtyEntity,
        promptSource: AssignedAgentPromptSource,
        repository: IPostConnectionRepository,
        bottomSheetRepository: IBottomSheetRepository,
        leadSubmittedCallback: ILeadSubmittedCallback,
        pcxPhotoDelegate: IPcxPhotoDelegate,
        authenticationSettings: AuthenticationSettings,
    ) : this(
        promptSource = promptSource,
        postConnectionRepository = repository,
        bottomSheetRepository = bottomSheetRepository,
        leadSubmittedCallback = leadSubmittedCallback,
        pcxPhotoDelegate = pcxPhotoDelegate,
        authenticationSettings = authenticationSettings,
    ) {
        setRealtyEntity(realtyEntity)
    }

    /**
     * Storing the listing detail here starts photo caching at construction when the listing has
     * photos.
     */
    constructor(
        listingDetail: ListingDetailModel,
        promptSource: AssignedAgentPromptSource,
        repository: IPostConnectionRepository,
        bottomSheetRepository: IBottomSheetRepository,
        leadSubmittedCallback: ILeadSubmittedCallback,
        pcxPhotoDelegate: IPcxPhotoDelegate,
        authenticationSettings: AuthenticationSettings,
    ) : this(
        promptSource = promptSource,
        postConnectionRepository = repository,
        bottomSheetRepository = bottomSheetRepository,
        leadSubmittedCallback = leadSubmittedCallback,
        pcxPhotoDelegate = pcxPhotoDelegate,
        authenticationSettings = authenticationSettings,
    ) {
        setListingDetail(listingDetail)
    }

    /**
     * Runs within the primary constructor, so every construction path sets the prompt source that
     * getSimpleAnalyticData later reads with !!.
     */
    init {
        setPromptSource(promptSource)
    }
}
