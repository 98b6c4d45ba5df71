/*
 * Defines the argument key that LeadFormVeteransDialog uses to store and read the lead id.
 */
@file:JvmName("LeadFormVeteransDialogKt")

package com.belvelix.leadform.presentation.ui.view

const val GET_LEAD_ID = "get_lead_id"
