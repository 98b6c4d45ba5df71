/*
 * Holds everything a pre-connected lead flow needs at launch: the Android context, listing model
 * and repository, lead manager and user history, the user's contact details, analytics and URL
 * parameters, and an optional callback interface.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.content.Context
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.util.LeadManager
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Being a data class, it compares, hashes and copies by all fifteen properties; address, phone,
 * email, lexParams, aeParams and preConnectedInterface may be null.
 */
data class PreConnectedLaunchArgs(
    val context: Context,
    val listingDetailViewModel: ListingDetailModel,
    val address: String?,
    val simpleAnalyticData: SimpleAnalyticData,
    val userPhoneNumber: String?,
    val userEmail: String?,
    val launchSource: String,
    val pageName: PageName,
    val lexParams: LexParams?,
    val aeParams: AeParams?,
    val leadManager: LeadManager,
    val listingDetailRepository: ListingDetailRepository,
    val userHistory: ISmarterLeadUserHistory,
    val tourTypeEnabled: Boolean,
    val preConnectedInterface: PreConnectedInterface?
)
