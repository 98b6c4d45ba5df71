/*
 * Exposes the string, array and view ids the tour form needs as top-level getters, so the view
 * model can pass them to the screen without touching R.
 */
package com.belvelix.leadform.requesttour

import com.belvelix.leadform.R

val dropDownTimeValuesId: Int
    get() = R.array.request_a_tour_times

val dropDownDateLabelId: Int
    get() = R.string.date

val dropDownTimeLabelId: Int
    get() = R.string.time

val phoneErrorId: Int
    get() = R.string.enter_phone

val emailErrorId: Int
    get() = R.string.enter_email

val nameErrorId: Int
    get() = R.string.enter_name

val dateChipIds: List<Int>
    get() = listOf(
        R.id.request_a_tour_selected_date_one,
        R.id.request_a_tour_selected_date_two,
        R.id.request_a_tour_selected_date_three
    )


/**
 * Holds all three ids from dateChipIds plus the other form controls. Each access builds a new
 * list.
 */
val viewToHideOnSubmissionIds: List<Int>
    get() = listOf(
        R.id.request_a_tour_instructions,
        R.id.request_a_tour_selected_date_one,
        R.id.request_a_tour_selected_date_two,
        R.id.request_a_tour_selected_date_three,
        R.id.drop_down_field_text_input_layout,
        R.id.request_a_tour_drop_down_time,
        R.id.request_a_tour_add_date,
        R.id.request_a_tour_lead_form_text_input,
        R.id.request_a_tour_submission_button,
        R.id.request_a_tour_privacy_text
    )
