/*
 * Builds the tracking strings for a registration gate modal and holds its UI state. The host
 * passes in the launch source, property status and sign-up entry point through setters. The entry
 * point also picks the gate type and moves the state from Loading to Loaded. The computed getters
 * then combine these values into modal name, trigger and page name strings, which go through the
 * injected use case. The resulting params feed analytics impression and click events. All three
 * setters must run before any tracking call, or reading an unset lateinit property throws.
 */
package com.belvelix.realtor.registration_gate.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.CloseButtonClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.EmailLoginClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.FacebookLoginClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.GoogleLoginClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.SignUpClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction.SwipeToDismissClick
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateTrackingParams
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateType
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateUiState
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateUiState.Dismissed
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateUiState.Loaded
import com.belvelix.realtor.registration_gate.domain.usecase.BuildRegistrationGateTrackingParamsUseCase
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource.CONTACTED_LISTINGS
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource.LDP_PHOTO_GALLERY
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource.LDP_TOP_SECTION
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource.SRP_LIST
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource.SRP_MAP
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus.for_rent
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action.REGISTRATION_GATE_CLICK_EVENT
import com.belvelix.realtor_core.network.tracking.enums.Action.REGISTRATION_GATE_MODAL_IMPRESSION
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RegistrationGateViewModel @Inject constructor(buildRegistrationGateTrackingParamsUseCase: BuildRegistrationGateTrackingParamsUseCase) :
    ViewModel() {

    /**
     * Fixed fragments joined into modal names, link names and page names; for example LDP becomes
     * the page part "ldp".
     */
    companion object {
        private const val REGISTRATION_GATE = "registration_gate"
        private const val LDP = "ldp"
        private const val GOOGLE = "google"
        private const val EMAIL = "email"
        private const val FACEBOOK = "facebook"
        private const val CANCEL = "cancel"
        private const val DISMISS = "dismiss"
        private const val SIGN_UP = "sign_up"
        private const val NOT_FOR_SALE = "not_for_sale"
        private const val JUST_TAKEN_OFF_MARKET = "just_taken_off_market"
    }
    /**
     * Set only through the public setters, so each tracking getter that reads one of these throws
     * until its setter has run.
     */
    private lateinit var authLaunchSource: AuthLaunchSource
    private lateinit var signUpPointOfEntry: SignUpPointOfEntry
    private lateinit var propertyStatus: PropertyStatus
    private lateinit var trackingParamsUseCase: BuildRegistrationGateTrackingParamsUseCase

    /**
     * Runs at construction, so the use case is set before any public call can reach it.
     */
    init {
        trackingParamsUseCase = buildRegistrationGateTrackingParamsUseCase
    }

    /**
     * Starts as Loading, becomes Loaded when setSignUpPointOfEntry maps the entry to a gate type,
     * and becomes Dismissed on either dismiss path.
     */
    private val _uiStateFlow = MutableStateFlow<RegistrationGateUiState>(RegistrationGateUiState.Loading)
    val uiStateFlow: StateFlow<RegistrationGateUiState> = _uiStateFlow.asStateFlow()

    /**
     * Statuses missing from this map fall back to the for-sale section in emailNudgeSiteSection.
     */
    private val emailNudgeSiteSectionMap = mapOf(
        PropertyStatus.for_rent to SiteSection.FOR_RENT.siteSection,
        PropertyStatus.not_for_sale to NOT_FOR_SALE,
        PropertyStatus.recently_sold to NOT_FOR_SALE,
        PropertyStatus.just_taken_off_market to JUST_TAKEN_OFF_MARKET,
        PropertyStatus.off_market to JUST_TAKEN_OFF_MARKET
    )
    /**
     * For example, recently_sold with a HIDE_LISTING entry gives "not_for_sale:ldp".
     */
    private val emailNudgePageName: String
        get() = "$emailNudgeSiteSection:$pageForTracking"

    private val emailNudgeSiteSection: String
        get() = emailNudgeSiteSectionMap[propertyStatus] ?: SiteSection.FOR_SALE.siteSection

    /**
     * The when has no else branch, so a new action subtype needs its own branch here. Given a
     * modal name M, EmailLoginClick yields "M:email".
     */
    private fun getLinkName(registrationGateAction: RegistrationGateAction, modalName: String): String {
        return when (registrationGateAction) {
            is EmailLoginClick -> "$modalName:$EMAIL"
            is FacebookLoginClick -> "$modalName:$FACEBOOK"
            is GoogleLoginClick -> "$modalName:$GOOGLE"
            is SignUpClick -> "$modalName:$SIGN_UP"
            is CloseButtonClick -> "$modalName:$CANCEL"
            is SwipeToDismissClick -> "$modalName:$DISMISS"
        }
    }

    /**
     * A SAVE_LISTING gate gives "registration_gate_save_listing"; when the state is not Loaded,
     * the type part is empty and this gives "registration_gate_".
     */
    private val modalName: String
        get() = "${REGISTRATION_GATE}_${registrationGateTypeForTracking}"

    /**
     * For example, LDP_TOP_SECTION with for_rent on a SAVE_LISTING gate gives the for-rent
     * section, then ":ldp:save_listing".
     */
    private val modalTrigger: String
        get() = "$siteSectionForTracking:$pageForTracking:$registrationGateTypeForTracking"

    private val pageForTracking: String
        get() = when {
            // A hide-listing entry reports "ldp" whatever the launch source, and authLaunchSource
            // is not read on this branch.
            signUpPointOfEntry == SignUpPointOfEntry.HIDE_LISTING -> LDP
            else -> when (authLaunchSource) {
                SRP_LIST -> SRP_LIST.authLaunchSource
                SRP_MAP -> SRP_MAP.authLaunchSource
                CONTACTED_LISTINGS -> CONTACTED_LISTINGS.authLaunchSource
                LDP_TOP_SECTION -> LDP
                // The photo gallery page is nested under "ldp" and separated by a colon. Launch
                // sources not listed here give an empty page part.
                LDP_PHOTO_GALLERY -> "$LDP:${LDP_PHOTO_GALLERY.authLaunchSource}"
                else -> ""
            }
        }

    /**
     * Reads the current state, so its value depends on when tracking runs relative to
     * setSignUpPointOfEntry and the dismiss calls.
     */
    private val registrationGateTypeForTracking: String
        get() = (_uiStateFlow.value as? Loaded)?.type?.name?.lowercase() ?: ""

    private val siteSectionForTracking: String
        get() = when {
            // Contacted listings report the my-account section whatever the property status. Any
            // other source uses for-rent only for for_rent and for-sale otherwise.
            authLaunchSource == CONTACTED_LISTINGS -> SiteSection.MY_ACCOUNT.siteSection
            else -> when (propertyStatus) {
                for_rent -> SiteSection.FOR_RENT.siteSection
                else -> SiteSection.FOR_SALE.siteSection
            }
        }

    /**
     * The click event carries a link name and page name but, unlike the impression, no modal name
     * or trigger field.
     */
    private fun sendClickAnalyticsEvent(
        registrationGateAction: RegistrationGateAction,
        params: RegistrationGateTrackingParams
    ) {
        AnalyticEventBuilder().setAction(REGISTRATION_GATE_CLICK_EVENT)
            .setLinkName(getLinkName(registrationGateAction, params.modalName))
            .setPageName(params.pageName)
            .send()
    }

    private fun sendImpressionAnalyticsEvent(params: RegistrationGateTrackingParams) {
        AnalyticEventBuilder().setAction(REGISTRATION_GATE_MODAL_IMPRESSION)
            .setModalName(params.modalName)
            .setModalTrigger(params.modalTrigger)
            .setPageName(params.pageName)
            .send()
    }

    fun setAuthLaunchSource(authLaunchSource: AuthLaunchSource) {
        this.authLaunchSource = authLaunchSource
    }

    fun setPropertyStatus(propertyStatus: PropertyStatus) {
        this.propertyStatus = propertyStatus
    }

    private fun updateUiState(registrationGateType: RegistrationGateType) {
        _uiStateFlow.value = Loaded(registrationGateType)
    }

    /**
     * Changes only the state and sends no analytics, unlike onSwipeDismissed.
     */
    fun onDismiss() {
        _uiStateFlow.value = Dismissed
    }

    /**
     * The params are built before the state becomes Dismissed, so the modal name still includes
     * the Loaded gate type.
     */
    fun onSwipeDismissed() {
        val params = trackingParamsUseCase(modalName, modalTrigger, emailNudgePageName)
        AnalyticEventBuilder().setAction(REGISTRATION_GATE_CLICK_EVENT)
            .setLinkName(getLinkName(SwipeToDismissClick, params.modalName))
            .setPageName(params.pageName).send()
        // Setting Dismissed here makes any later tracking call see an empty gate type.
        _uiStateFlow.value = Dismissed
    }

    /**
     * Builds fresh params on each call, so it reflects the current setters and state.
     */
    fun sendClickEvent(registrationGateAction: RegistrationGateAction) {
        sendClickAnalyticsEvent(registrationGateAction, trackingParamsUseCase(modalName, modalTrigger, emailNudgePageName))
    }

    fun sendModalImpressionEvent() {
        sendImpressionAnalyticsEvent(trackingParamsUseCase(modalName, modalTrigger, emailNudgePageName))
    }

    /**
     * The field is stored before the state update because pageForTracking reads it. Entry points
     * not listed below leave the current state unchanged.
     */
    fun setSignUpPointOfEntry(signUpPointOfEntry: SignUpPointOfEntry) {
        this.signUpPointOfEntry = signUpPointOfEntry
        when (signUpPointOfEntry) {
            SignUpPointOfEntry.HIDE_LISTING -> updateUiState(RegistrationGateType.HIDE_LISTING)
            SignUpPointOfEntry.SAVE_HOME -> updateUiState(RegistrationGateType.SAVE_LISTING)
            SignUpPointOfEntry.SAVE_SEARCH -> updateUiState(RegistrationGateType.SAVE_SEARCH)
            SignUpPointOfEntry.LOGIN_NUDGE -> updateUiState(RegistrationGateType.LOGIN_NUDGE)
            else -> {}
        }
    }
}
