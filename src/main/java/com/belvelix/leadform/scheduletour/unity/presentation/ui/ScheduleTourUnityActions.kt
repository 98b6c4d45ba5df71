/*
 * Groups the callbacks a UI passes its user events to into one immutable value, so handlers can be
 * supplied together. Every callback defaults to a no-op, and the two selectability checks default
 * to true, so a default instance accepts every date and year and ignores all events.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

/**
 * As a data class, equality compares the function references themselves, so instances built with
 * newly created lambdas are not equal.
 */
data class ScheduleTourUnityActions(
    val onCloseClick: () -> Unit = {},
    val onSubmitClick: () -> Unit = {},
    val onCheckSelectableDate: (Long) -> Boolean = { true },
    val onCheckSelectableYear: (Int) -> Boolean = { true },
    val onDisclaimerOthersClick: () -> Unit = {},
    val onDisclaimerTermsClick: () -> Unit = {},
    val onDisclaimerPrivacyClick: () -> Unit = {},
    val onLeadSubmissionFailure: (String, String) -> Unit = { _, _ -> },
    val onError: () -> Unit = {},
    val onConfirmationScreenPhoneNumberClick: (String) -> Unit = {},
    val onRealtorClick: () -> Unit = {},
    val onConsentCheckboxLoaded: () -> Unit = {},
    val onIsVeteranChecked: (Boolean) -> Unit = {},
    val showVUConfirmationDialog: (String) -> Unit = {},
    val onDisclaimerExpanded: () -> Unit = {},
    val onArnV2ContinueClick : (String) -> Unit = {},
    val onArnV2PhoneClick : () -> Unit = {},
    val onArnV1GetStartedClick : (String) -> Unit = {},
    val onDiscoverAgentClick : () -> Unit = {},
)
