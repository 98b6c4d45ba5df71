/*
 * Bundles the callbacks a new-homes tour lead form raises, each defaulting to a no-op so a screen
 * can pass only those it handles.
 */
package com.melrirex.leadforms.ui.nh_requestatour.domain

import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

/**
 * Adding a date passes the whole day-and-hour pair, while removing one passes only a String; the
 * Ymal completion callback also receives the submission model and an untyped list.
 */
data class NewHomesRequestATourLeadFormActions(
    val onCloseClick: () -> Unit = {},
    val onAddDateClick: (date: NewHomesRequestATourDateSelectionData) -> Unit = {},
    val onRemoveDateClick: (date: String) -> Unit = {},
    val onInputChanged: (data: NewHomesRequestATourLeadFormData) -> Unit = {},
    val onSubmissionClick: (data: NewHomesRequestATourLeadFormData) -> Unit = {},
    val onSubmitCompleted: (data: NewHomesRequestATourLeadFormData) -> Unit = {},
    val onSubmitCompletedWithYmal: (data: NewHomesRequestATourLeadFormData, leadSubmissionModel: LeadSubmissionModel, ymalAgentList: List<*>) -> Unit = { _, _, _ -> },
    val onPrivacyNoticeClick: () -> Unit = {},
    val onTermsOfUseClick: () -> Unit = {},
    val onPhoneNumberClick: (phoneNumber: String) -> Unit = {},
)
